<?php
function show($a) { foreach ($a as $k => $v) echo "$k=", var_export($v, true), " "; echo "\n"; }
// sorts: default, flags, keys, natural order and user callbacks
$a = array("10", 9, 2.5, "-1"); sort($a); show($a);
$n = array("10", "9", "2", "1"); sort($n, SORT_STRING); show($n);
rsort($n, SORT_NUMERIC); show($n);
$b = array("b" => 2, "a" => 3, "c" => 1);
asort($b); show($b); arsort($b); show($b); ksort($b); show($b); krsort($b); show($b);
$f = array("img12", "img10", "IMG2", "img1"); natsort($f); show($f); natcasesort($f); show($f);
function desc($x, $y) { return $x == $y ? 0 : ($x < $y ? 1 : -1); }
$u = array(3, 1, 2); usort($u, "desc"); show($u);
$u = array("x" => 1, "y" => 3); uasort($u, "desc"); show($u);
uksort($u, "desc"); show($u);
// merge, map, filter, walk
show(array_merge(array(5 => "a", "k" => "b"), array("k" => "c", 9 => "d")));
function dbl($v) { return $v * 2; }
show(array_map("dbl", array("p" => 1, "q" => 2)));
print_r(array_map(null, array(1, 2), array("a")));
function odd($v) { return $v & 1; }
$af = array(1, 2, 3, 4, 5); show(array_filter($af, "odd"));
show(array_filter(array(0, "", null, "a", "0", 1)));
function w(&$v, $k, $p) { $v = "$p$k$v"; }
$w = array("a" => 1, "b" => 2); array_walk($w, "w", "#"); show($w);
// splice and range
$s = array(1, 2, 3, 4, 5); $r = array_splice($s, 1, 2, array("x", "y", "z")); show($s); show($r);
$s = array("a" => 1, 2, 3); array_splice($s, -1, 1, "t"); show($s);
show(range(1, 10, 3)); show(range("a", "e", 2)); show(range(5, 3)); show(range(0, 1, 0.25));
// compact and extract
$x = 1; $y = "two"; show(compact("x", array("y", "none")));
echo extract(array("p" => 1, "x" => 9)), " $p $x\n";
echo extract(array("x" => 5, "q" => 7), EXTR_SKIP), " $x $q\n";
echo extract(array("x" => 5), EXTR_PREFIX_ALL, "pre"), " $pre_x\n";
// search, keys and values
var_dump(in_array("1e1", array(10)), in_array("1e1", array(10), true), in_array(0, array("a")));
var_dump(array_search(2, array("a" => 1, "b" => 2)), array_search("2", array(2), true));
show(array_keys(array("a" => 1, "b" => 2, "c" => "1"), 1)); show(array_values(array("a" => 1, "b" => 2)));
// the internal pointer
$p = array("one", "k" => "two", "three");
echo current($p), next($p), key($p), next($p), "\n";
var_dump(next($p), current($p), key($p));
echo reset($p), end($p), prev($p), "\n";
reset($p);
while (list($k, $v) = each($p)) echo "$k:$v ";
echo "\n";
var_dump(each($p));
reset($p); print_r(each($p));
// mistakes: a warning, and the script goes on
$str = "text"; var_dump(sort($str));
var_dump(array_merge(array(1), 2));
var_dump(in_array(1));
echo "end\n";
// compact reads the function's own variables only; natural order weighs digit runs
function cf() { $x = "in"; return compact("x", array("y")); }
show(cf());
$f = array("a10", "a9z", "a9", "a1b"); natsort($f); show($f);
