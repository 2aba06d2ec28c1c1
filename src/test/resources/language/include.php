<?php
// include without return gives 1 and runs in the includer's scope
$r = include "inc/values.php";
var_dump($r, $seen, $counter);
include "inc/values.php";
var_dump($seen, $counter);
// include with return gives the returned value
$cfg = require "inc/config.php";
echo $cfg["name"], " ", $cfg["level"], "\n";
// _once: the second time gives true and does not run the file
var_dump(require_once "inc/lib.php");
var_dump(include_once "inc/lib.php", require_once "inc/lib.php");
echo lib_hello(), "\n";
// the main script first, then each file in the order it was first included
print_r(array_map("basename", get_included_files()));
// include inside a function: the file sees the function's local scope
function loadLocal() {
	$counter = 10;
	include "inc/values.php";
	return "$seen $counter";
}
echo loadLocal(), " global counter=$counter\n";
// a missing file: include warns and gives false
var_dump(@include "inc/missing.php");
// eval: returns what the code returns, null otherwise, shares the scope, may declare functions
$x = 5;
var_dump(eval('return $x * 2;'));
var_dump(eval('$y = $x + 1;'), $y);
eval('function fromEval($a) { return "eval:" . $a; }');
echo fromEval(1), "\n";
