<?php
interface Shape {
	const SIDES = 0;
	function area();
}
abstract class Base implements Shape {
	public static $count = 0;
	protected $name;
	function __construct($name) {
		$this->name = $name;
		self::$count++;
	}
	function describe() {
		return $this->name . " " . $this->area() . " sides=" . self::SIDES;
	}
}
class Rect extends Base {
	const CORNERS = 4;
	private $w, $h;
	function __construct($w, $h) {
		parent::__construct("rect");
		$this->w = $w;
		$this->h = $h;
	}
	function area() { return $this->w * $this->h; }
}
class Square extends Rect {
	function __construct($s) { parent::__construct($s, $s); $this->name = "square"; }
	static function make($s) { return new self($s); }
}
$r = new Rect(2, 3);
$s = Square::make(4);
echo $r->describe(), "\n", $s->describe(), "\n";
echo "count=", Base::$count, " ", Square::CORNERS, " ", Shape::SIDES, "\n";
var_dump($s instanceof Rect, $s instanceof Shape, $r instanceof Square);
// magic methods
class Magic {
	private $data = array();
	public $real = "real";
	function __get($n) { echo "get $n\n"; return isset($this->data[$n]) ? $this->data[$n] : null; }
	function __set($n, $v) { echo "set $n\n"; $this->data[$n] = $v; }
	function __isset($n) { return isset($this->data[$n]); }
	function __unset($n) { echo "unset $n\n"; unset($this->data[$n]); }
	function __call($m, $args) { return "$m(" . $args[0] . "," . $args[1] . ")"; }
	function __toString() { return "Magic[" . count($this->data) . "]"; }
}
$m = new Magic();
$m->color = "red";
echo $m->color, " ", $m->real, "\n";
var_dump(isset($m->color), isset($m->size));
unset($m->color);
echo $m->doIt(1, 2), " ", $m, "\n";
// clone is shallow, __clone can deepen it
class Holder {
	public $obj;
	public $list = array(1);
	function __construct() { $this->obj = new stdClass(); $this->obj->v = 1; }
	function __clone() { $this->obj = clone $this->obj; }
}
$h1 = new Holder();
$h2 = clone $h1;
$h3 = $h1;
$h2->obj->v = 2;
$h2->list[] = 2;
$h3->list[] = 3;
echo $h1->obj->v, $h2->obj->v, count($h1->list), count($h2->list), "\n";
// objects are handles: passed to functions without &
function rename_it($o) { $o->name = "changed"; $o = null; }
$o = new stdClass();
$o->name = "orig";
rename_it($o);
echo $o->name, "\n";
// a property default naming a constant defined later
class K { public $p = LATER; public $q = array(LATER, 2); }
define("LATER", "late");
$k = new K();
echo $k->p, " ", $k->q[0], "\n";
// self:: in a class constant's value, instanceof self and parent in a method
class Tile extends Square {
	const EDGES = self::CORNERS;
	function kinds($o) { var_dump($o instanceof self, $o instanceof parent); }
}
echo Tile::EDGES, "\n";
$t = new Tile(1);
$t->kinds($t);
// an abstract class cannot be instantiated
$b = new Base("base");
echo "never\n";
