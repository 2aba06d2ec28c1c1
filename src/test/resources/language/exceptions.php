<?php
class MyException extends Exception {
	function __construct($msg, $code = 0) { parent::__construct("my: " . $msg, $code); }
}
class OtherException extends Exception {}
function thrower($kind) {
	if ($kind == 1) throw new MyException("one", 7);
	if ($kind == 2) throw new OtherException("two");
	return "none";
}
// catch by class, by parent class, several catch blocks, the first match wins
foreach (array(0, 1, 2) as $k) {
	try {
		echo thrower($k), "\n";
	} catch (OtherException $e) {
		echo "other: ", $e->getMessage(), "\n";
	} catch (Exception $e) {
		echo get_class($e), " ", $e->getMessage(), " code=", $e->getCode(), " line=", $e->getLine(), "\n";
	}
}
// nested try: the inner catch does not match, the outer does; rethrow from a catch
try {
	try {
		thrower(1);
	} catch (OtherException $e) {
		echo "not here\n";
	}
	echo "not here either\n";
} catch (MyException $e) {
	echo "outer caught ", $e->getMessage(), "\n";
}
function rethrow() {
	try {
		thrower(2);
	} catch (Exception $e) {
		echo "cleanup\n";
		throw $e;
	}
}
try {
	rethrow();
} catch (Exception $e) {
	echo "rethrown ", get_class($e), "\n";
}
// an exception leaving a loop and functions, the script goes on after the catch
function deep($n) { if ($n == 0) throw new Exception("bottom"); deep($n - 1); echo "unreached"; }
try {
	for ($i = 0; $i < 5; $i++) {
		deep(3);
	}
} catch (Exception $e) {
	echo "i=$i ", $e->getMessage(), "\n";
}
// uncaught, thrown in a function: the message shows the stack trace
function fail($why) {
	throw new MyException($why);
}
fail("uncaught");
echo "never\n";
