<?php
// if / elseif / else
foreach (array(1, 2, 3) as $n) {
	if ($n == 1) {
		echo "one ";
	} elseif ($n == 2) {
		echo "two ";
	} else {
		echo "other ";
	}
}
echo "\n";
// while, do-while (body runs once even when false), for with several expressions
$i = 0;
while ($i < 3) {
	echo $i++;
}
do {
	echo "d";
} while (false);
for ($i = 0, $j = 10; $i < 3; $i++, $j--) {
	echo "[$i,$j]";
}
echo "\n";
// switch: loose comparison, fallthrough, default, continue acting as break
for ($k = 0; $k < 4; $k++) {
	switch ($k) {
		case "0":
			echo "zero ";
		case 1:
			echo "zero-or-one ";
			break;
		case 2:
			echo "two ";
			continue;
		default:
			echo "default ";
	}
	echo "| ";
}
echo "\n";
// break N and continue N
for ($a = 0; $a < 3; $a++) {
	for ($b = 0; $b < 3; $b++) {
		if ($b == 1) continue 2;
		if ($a == 2) break 2;
		echo "$a$b ";
	}
	echo "not reached ";
}
echo "\n";
// break / continue inside a try inside two nested loops
for ($a = 0; $a < 2; $a++) {
	for ($b = 0; $b < 3; $b++) {
		try {
			if ($b == 1) break;
			echo "in$a$b ";
		} catch (Exception $e) {
		}
	}
	echo "after-inner$a ";
}
echo "\n";
for ($a = 0; $a < 2; $a++) {
	for ($b = 0; $b < 3; $b++) {
		try {
			if ($b == 0) continue;
			if ($a == 1) break 2;
			echo "in$a$b ";
		} catch (Exception $e) {
		}
	}
	echo "after-inner$a ";
}
echo "end\n";
// a break before a try in the same loop body, the whole loop inside a try
try {
	for ($a = 0; $a < 3; $a++) {
		if ($a == 1) break;
		echo "x$a ";
		try { echo "t$a "; } catch (Exception $e) {}
	}
	throw new Exception("after");
} catch (Exception $e) {
	echo $e->getMessage(), "\n";
}
// switch inside a loop, break 2 leaves the loop
$n = 0;
while (true) {
	switch ($n++) {
		case 3:
			break 2;
	}
}
echo "n=$n\n";
// a tick counted before a tick function is registered does not stop later ticks
function count_tick() { $GLOBALS['ticks']++; }
$ticks = 0;
declare(ticks=1) {
	echo "before ";
	register_tick_function('count_tick');
	echo "after\n";
}
echo $ticks > 0 ? "ticked\n" : "not ticked\n";
// declare(ticks=1); as a statement keeps ticks on to the end of the file
$ticks = 0;
declare(ticks=1);
echo "statement ";
echo $ticks > 0 ? "ticked\n" : "not ticked\n";
