<?php
// The files save handler keeps each session in session_<id> under session.save_path.
ob_start();
$dir = tempnam('', 'sess');
unlink($dir);
mkdir($dir);
var_dump(session_module_name());
session_save_path($dir);

// an earlier request left this session behind; its id comes in with the cookie
file_put_contents("$dir/session_given1", 'n|i:5;');
$_COOKIE[session_name()] = 'given1';
var_dump(session_start());
var_dump(session_id(), $_SESSION);
$_SESSION['n']++;
$_SESSION['list'] = array(1, 'two');
session_write_close();
var_dump(file_get_contents("$dir/session_given1"));

// the next request with the same id reads what the file now holds
file_put_contents("$dir/session_given1", 'n|i:7;');
$_SESSION = array();
var_dump(session_start());
var_dump($_SESSION);

// a new id: the old file goes, the values move to the new one
var_dump(session_regenerate_id(true));
$id = session_id();
var_dump($id != 'given1', file_exists("$dir/session_given1"));
session_write_close();
var_dump(file_get_contents("$dir/session_$id"));

session_start();
var_dump(session_destroy(), file_exists("$dir/session_$id"));

// a session started after output still has its own id and file
ob_end_flush();
@session_start();
$_SESSION['late'] = 1;
session_write_close();
var_dump(file_get_contents("$dir/session_" . session_id()), unlink("$dir/session_" . session_id()));
var_dump(rmdir($dir));
