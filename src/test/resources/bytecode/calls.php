<?php
// Each function below is compiled once and its bytecode runs many times, also recursively and
// from inside its own loops: the iterators, calls and try blocks it keeps belong to one run.
function fib($n) {
	return $n < 2 ? $n : fib($n - 1) + fib($n - 2);
}
echo fib(18), "\n";

function weigh($rows) {
	$s = 0;
	foreach ($rows as $k => $row) {
		foreach ($row as $w) {
			$s += $k * $w;
		}
	}
	return $s;
}
$total = 0;
for ($i = 0; $i < 1500; $i++) {
	$total += weigh(array(array(1, 2), array($i, weigh(array(1 => array($i))))));
}
echo $total, "\n";

class Fives extends Exception {}
class Threes extends Exception {}

// A throw in a callee reaches the innermost try around the call, in the function's own run; the
// catch cuts the PHP stack back, so the pending "+ 1000" operand is gone.
function check($i) {
	if ($i % 5 == 0) {
		throw new Fives("r$i");
	}
	if ($i % 3 == 0) {
		throw new Threes("l$i");
	}
	return $i;
}
function guarded($i) {
	try {
		try {
			return 1000 + check($i);
		} catch (Threes $e) {
			return -1;
		}
	} catch (Fives $e) {
		return -2;
	}
}
$counts = array();
for ($i = 1; $i <= 3000; $i++) {
	$r = guarded($i);
	$key = $r < 0 ? $r : 'ok';
	$counts[$key] = isset($counts[$key]) ? $counts[$key] + 1 : 1;
}
ksort($counts);
foreach ($counts as $k => $n) {
	echo "$k:$n ";
}
echo "\n";

// Each caller in a trace is seen at the line of its own call, not at the line of the throw.
function inner($x) {
	if ($x > 1) {
		throw new Exception("deep");
	}
	return $x;
}
function middle($x) {
	return inner($x + 1);
}
try {
	middle(1);
} catch (Exception $e) {
	echo $e->getTraceAsString(), "\n";
}
