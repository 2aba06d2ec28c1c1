<?php
// The user save handler calls the script's own functions; each one says when it is called.
ob_start();
$store = array();
function s_open($path, $name) { echo "open($path, $name)\n"; return true; }
function s_close() { echo "close()\n"; return true; }
function s_read($id) {
	global $store;
	echo "read(", isset($store[$id]) ? "known id" : "new id", ")\n";
	return isset($store[$id]) ? $store[$id] : '';
}
function s_write($id, $data) { global $store; echo "write($data)\n"; $store[$id] = $data; return true; }
function s_destroy($id) { global $store; echo "destroy(", isset($store[$id]) ? "known id" : "new id", ")\n"; unset($store[$id]); return true; }
function s_gc($maxlifetime) { echo "gc($maxlifetime)\n"; return true; }

var_dump(session_set_save_handler('s_open', 's_close', 's_read', 's_write', 's_destroy', 'nosuch'));
var_dump(session_module_name());
var_dump(session_set_save_handler('s_open', 's_close', 's_read', 's_write', 's_destroy', 's_gc'));
var_dump(session_module_name());
session_save_path('somewhere');
session_name('MYSESS');

var_dump(session_start());
$id = session_id();
$_SESSION['n'] = 1;
session_write_close();

$_SESSION = array();
var_dump(session_start());
var_dump(session_id() == $id, $_SESSION);
// no new handlers while the session runs
var_dump(session_set_save_handler('s_open', 's_close', 's_read', 's_write', 's_destroy', 's_gc'));
var_dump(session_destroy());
var_dump(count($store));
