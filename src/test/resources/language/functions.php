<?php
// defaults, including a constant and an array
function greet($name, $greeting = "Hello", $tail = array("!")) {
	return "$greeting, $name" . $tail[0] . "\n";
}
echo greet("Ann"), greet("Bob", "Hi", array("?"));
// by-reference parameters and return by reference
function addOne(&$v) { $v++; }
$n = 1; addOne($n); addOne($n);
echo "n=$n\n";
function &getRef(array &$arr) { return $arr[0]; }
$data = array(1, 2);
$r = &getRef($data);
$r = 100;
echo "data0=$data[0]\n";
// static variables keep their value between calls
function counter() {
	static $count = 0, $calls = array();
	$count++;
	$calls[] = $count;
	return implode_calls($calls);
}
function implode_calls($c) {
	$s = "";
	foreach ($c as $v) $s .= $v;
	return $s;
}
counter(); counter();
echo "counter=", counter(), "\n";
// recursion
function fact($n) { return $n <= 1 ? 1 : $n * fact($n - 1); }
function fib($n) { return $n < 2 ? $n : fib($n - 1) + fib($n - 2); }
echo fact(10), " ", fib(15), "\n";
// a function declared after its call, inside a condition, and a variable function
echo later(), "\n";
function later() { return "later"; }
if (true) {
	function cond() { return "cond"; }
}
$f = "cond";
echo $f(), "\n";
// global and $GLOBALS, variable variables
$g = 1;
function useGlobal() {
	global $g;
	$g++;
	$GLOBALS['h'] = "set";
	return isset($local) ? "bad" : "ok";
}
echo useGlobal(), " g=$g h=$h\n";
$name = "dyn";
$$name = "dynamic";
${"x" . "y"} = "braced";
echo "$dyn $xy ${$name}\n";
