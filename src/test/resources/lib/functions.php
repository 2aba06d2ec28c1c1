<?php
// call_user_func(_array) on functions, static and instance methods
function add($a, $b = 10) { return func_num_args() . ":" . ($a + $b); }
class K {
	static function st($x) { return "st$x"; }
	function m($x, $y = "") { return "m$x$y"; }
	function out($x) { echo "out $x\n"; }
}
echo call_user_func("add", 1), " ", call_user_func_array("add", array(1, 2)), "\n";
echo call_user_func(array("K", "st"), 3), " ", call_user_func("K::st", 4), "\n";
$k = new K;
echo call_user_func(array($k, "m"), 5), " ", call_user_func_array(array($k, "m"), array(6, 7)), "\n";
// func_get_args and func_num_args see the arguments passed, not the defaults
function va($first = "d") {
	$args = func_get_args();
	echo func_num_args(), " ", count($args), " $first", func_num_args() > 1 ? func_get_arg(1) : "", "\n";
}
va(); va(1, "b", 3.5);
var_dump(function_exists("add"), function_exists("ADD"), function_exists("strlen"), function_exists("nope"));
// create_function gives a new lambda name each call
$mul = create_function('$x, $y', 'return $x * $y;');
$neg = create_function('$x', 'return -$x;');
echo $mul(6, 7), " ", call_user_func($neg, 2), " ", $mul == $neg ? "same" : "different", "\n";
var_dump(function_exists($mul), strlen($mul) > 1 && $mul[0] == "\0");
// shutdown functions run after the script, in order, with their arguments
function bye($w) { echo "shutdown $w\n"; }
register_shutdown_function("bye", "one");
register_shutdown_function(array($k, "out"), 1);
register_shutdown_function("bye", "two");
// mistakes: a warning, and the script goes on; a non-array list is converted
var_dump(call_user_func("nope"));
var_dump(call_user_func_array("add", 5));
var_dump(func_get_args());
register_shutdown_function("nope");
echo "end\n";
// an error handler that throws: the exception reaches the catch, and the handler stays set
function throwing($no, $msg) { throw new Exception($msg); }
set_error_handler("throwing");
for ($i = 0; $i < 2; $i++) {
	try { trigger_error("t$i"); } catch (Exception $e) { echo $e->getMessage(), "\n"; }
}
try { token_get_all(array()); } catch (Exception $e) { echo $e->getMessage(), "\n"; }
restore_error_handler();
