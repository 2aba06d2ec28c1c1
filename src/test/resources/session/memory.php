<?php
// The default save handler keeps sessions in memory for the life of the program.
ob_start();
var_dump(session_module_name());
var_dump(session_encode());
var_dump(ini_set('session.save_handler', 'nosuch'));
var_dump(session_module_name('nosuch'));
var_dump(session_destroy());
var_dump(session_name('MYSESS'), session_name());

var_dump(session_start());
$id = session_id();
var_dump($id != '');
$_SESSION['a'] = 1;
$_SESSION['b'] = array('x' => 'y');
var_dump(session_encode());
session_write_close();

// the same id again: the values come back from memory
$_SESSION = array();
var_dump(session_start());
var_dump(session_id() == $id, $_SESSION);

var_dump(session_regenerate_id());
$new = session_id();
var_dump($new != $id && $new != '', count($_SESSION));
var_dump(session_decode('c|s:1:"z";d|b:1;'));
var_dump(session_encode());
session_unset();
var_dump($_SESSION);
var_dump(session_destroy());
var_dump(session_id());

// what was stored under the old id is still there; the destroyed one is gone
session_id($id);
session_start();
var_dump(session_id() == $id, count($_SESSION));
session_write_close();
session_id($new);
session_start();
var_dump(count($_SESSION));
session_destroy();

// a session started after output keeps its id (only the cookie cannot be sent) and its values
ob_end_flush();
var_dump(@session_start(), session_id() != '');
$_SESSION['late'] = 1;
session_write_close();
$_SESSION = array();
@session_start();
var_dump($_SESSION);
