<?php
function sum($n) {
	$total = 0;
	for ($i = 1; $i <= $n; $i++) {
		$total += $i;
	}
	return $total;
}
$n = 3;
$s = sum($n);
echo "sum $s\n";
