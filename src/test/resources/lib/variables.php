<?php
// var_dump and print_r show visibility; print_r can return its text
class P {
	public $a = 1; protected $b = "x"; private $c = array(2); var $d;
	function __sleep() { echo "sleep\n"; return array('a', 'b'); }
	function __wakeup() { echo "wakeup\n"; $this->d = "woke"; }
}
$o = new P;
var_dump($o, -1.5, "é");
print_r($o);
echo print_r(array("k" => null, "f" => false), true), "|", print_r(3.0, true), "\n";
var_export(array(1, "it's" => array(true, null, 2.5, "a\\b")));
echo "\n";
// serialize keeps only the __sleep names, protected ones with their \0*\0 mark; unserialize wakes
$s = serialize($o);
for ($t = "", $i = 0; $i < strlen($s); $i++) $t .= $s[$i] === "\0" ? "~" : $s[$i];
echo $t, "\n";
$u = unserialize($s);
var_dump($u->d, $u == $o);
// recursion is cut, and shared values come back shared
$r = new stdClass; $r->self = $r; $r->n = 1.25;
print_r($r); echo "\n";
var_dump($r);
$x = 1; $s = serialize(array(&$x, &$x, $r, $r));
echo $s, "\n";
$u = unserialize($s); $u[0] = 2;
var_dump($u[1], $u[2] === $u[3], $u[2]->self === $u[2]);
echo serialize(array(1 => "x", "k" => 1.5, "b" => true, "n" => null)), "\n";
print_r(unserialize('a:2:{i:0;O:3:"Zzz":1:{s:1:"p";i:1;}s:1:"x";d:0.5;}'));
var_dump(unserialize("garbage"));
// types
echo gettype(1), " ", gettype(1.0), " ", gettype("s"), " ", gettype(null), " ", gettype(array()), " ", gettype($o), " ", gettype(true), "\n";
$v = "12abc"; var_dump(settype($v, "integer"), $v);
$v = 3; settype($v, "array"); var_dump($v);
var_dump(settype($v, "nonsense"));
var_dump(is_int(1), is_integer("1"), is_float(1.0), is_bool(0), is_null(null), is_numeric("1e3"), is_numeric("1e"), is_scalar($o), is_object($o));
var_dump(intval("42abc"), intval(" 0x1A"), intval("0x1A", 16), intval("101", 2), intval(-4.9), intval("z", 36));
// constants
var_dump(define("MYC", 5), MYC, defined("MYC"), defined("NOPE"), constant("MYC"), define("MYC", 6), MYC);
define("CI", 7, true);
echo ci, "\n";
var_dump(constant("NOPE"));
class K { const C = 5; const D = self::C; }
var_dump(constant("K::C"), constant("k::D"));
function f($x) { $y = 2; return get_defined_vars(); }
print_r(f(1));
// wrong argument counts: a warning, and the script goes on
var_dump(is_int());
var_dump(gettype(1, 2));
echo "end\n";
// Java-only number forms are not numeric; microtime is Unix time
var_dump(is_numeric("1f"), is_numeric("-0x1p3"), microtime(true) > 1e9);
// numbers that are not 32-bit ints (too big, non-digits) and lengths past the end: a notice and false
error_reporting(E_ALL);
var_dump(unserialize('i:9999999999;'), unserialize('i:12x;'), unserialize('s:x:"a";'), unserialize('s:2147483647:"a";'));
