<?php
// interpolation: simple and complex syntax, arrays, properties, escapes
$name = "World";
$arr = array("key" => "val", 2 => "two", "nested" => array("in" => "deep"));
$obj = new stdClass();
$obj->prop = "P";
$obj->inner = new stdClass();
$obj->inner->x = "X";
echo "Hello $name! {$name}s ${name}\n";
echo "a: $arr[key] $arr[2] {$arr['key']} {$arr['nested']['in']}\n";
echo "o: $obj->prop {$obj->inner->x} $obj->prop->x\n";
echo "esc: \$name \x41\101\t|\\ '$name' \{$name}\n";
echo 'single: $name \n \' \\', "\n";
$n = 3;
echo "math: {$n}0 $n.5\n";
// heredoc and nowdoc-free heredoc with interpolation
$h = <<<EOT
Heredoc for $name
  keeps "quotes" and {$arr['key']}
EOT;
echo $h, "\n";
echo <<<X
inline $n
X;
echo "\n";
// list(): skipping, nesting, swap, from a function result
list($a, , $c) = array(1, 2, 3);
list($x, list($y, $z)) = array("x", array("y", "z"));
list($a, $c) = array($c, $a);
function pair() { return array("left", "right"); }
list($l, $r) = pair();
echo "$a $c $x$y$z $l-$r\n";
list(, $second) = explode_free();
function explode_free() { return array("first", "second"); }
echo $second, "\n";
// PHP 5 assigns list() from the right
list($q[], $q[], $q[]) = array(1, 2, 3);
echo $q[0], $q[1], $q[2], "\n";
// foreach by value (a copy), with keys, by reference (changes the array)
$list = array("a" => 1, "b" => 2, "c" => 3);
foreach ($list as $k => $v) {
	$list[$k] = $v * 10;
	echo "$k=$v ";
}
echo "\n";
foreach ($list as &$v) {
	$v = $v + 1;
}
unset($v);
foreach ($list as $k => $v) echo "$k=$v ";
echo "\n";
// the reference left by a by-reference foreach, when not unset
$nums = array(1, 2, 3);
foreach ($nums as &$v) {}
foreach ($nums as $v) {}
echo $nums[0], $nums[1], $nums[2], "\n";
// foreach over an object's visible properties, and nested foreach over the same array
class Props { public $pub = "pub"; protected $pro = "pro"; private $pri = "pri"; function all() { $s = ""; foreach ($this as $k => $v) $s .= "$k=$v "; return $s; } }
$p = new Props();
foreach ($p as $k => $v) echo "$k=$v ";
echo "| ", $p->all(), "\n";
$m = array(1, 2);
foreach ($m as $i) foreach ($m as $j) echo "$i$j ";
echo "\n";
// "-01" stays a string key beside the integer key -1; var_export keeps a non-ASCII key
var_dump(array("-01" => 1, "-1" => 2));
var_export(array("é" => 1));
echo "\n";
// a negative float in exponent form
ini_set("precision", 3);
echo -100000.0, "\n";
