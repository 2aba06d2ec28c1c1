<?php
error_reporting(E_ALL);
function f($a) {
	return $a . $missing;
}
echo f("x"), "\n";
$arr = array(1);
echo $arr[5], UNDEFINED_CONST, "\n";
echo 1 / 0, "|\n";
echo "still running\n";
nosuchfunction(1);
echo "never\n";
