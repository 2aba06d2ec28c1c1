<?php
// arithmetic with numeric strings, integer overflow to float, division, modulo
var_dump("10" + 5, "1.5" + 1, "3 apples" + 2, 7 / 2, 6 / 3, -7 % 3, PHP_INT_MAX + 1);
// string operators and increment of strings
$s = "a"; $s .= "b" . 1 . 2.5;
$z = "Az"; $z++;
$n = null; $n++;
var_dump($s, $z, $n);
// comparisons with PHP 5's type juggling
var_dump(1 == "1", "abc" == 0, null == false, "1e1" == "10", 1 === "1", array(1, 2) == array(1, 2), "a" < "b", null < -1);
// logical operators, precedence of "and"/"or" against "=", ternary
$x = true and false;
$y = (true xor true);
var_dump($x, $y, !0, 5 > 3 ? "yes" : "no");
// ?: groups to the left: (true ? "a" : false) ? "b" : "c"
var_dump(true ? "a" : false ? "b" : "c");
// bitwise and shifts, string bitwise
var_dump(6 & 3, 6 | 3, 6 ^ 3, ~5, 1 << 3, -16 >> 2, "12" ^ "3");
// casts
var_dump((int) "12abc", (int) 3.99, (bool) "0", (bool) "0.0", (string) false, (float) "1e3", (array) "x", intval(null));
// compound assignment, reference assignment, pre/post increment
$a = 5; $a += 3; $a -= 1; $a *= 2; $a /= 7; $a %= 3;
$b = &$a; $b = 10;
$c = $a++ + ++$a;
var_dump($a, $b, $c);
// isset, empty, unset
$arr = array("k" => null, "v" => 0);
var_dump(isset($arr["k"]), isset($arr["v"]), empty($arr["v"]), isset($nothing));
unset($arr["v"]);
var_dump(count($arr));
