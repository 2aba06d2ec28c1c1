<?php
function __autoload($name) {
	echo "autoload($name)\n";
	if ($name == 'Loaded') {
		eval('class Loaded extends Base {}');
	}
}
interface Shape {}
class Base implements Shape {
	public $a = 1;
	protected $b = 2;
	private $c = 3;
	public function area() {}
	private function secret() {}
	public function inside() {
		return get_class() . ' ' . count(get_class_methods('Base')) . ' ' . count(get_class_vars('Base'));
	}
}
class Square extends Base {}

$s = new Square();
var_dump(class_exists('square'), class_exists('Shape'), interface_exists('Shape'));
var_dump(class_exists('Missing', false));
var_dump(class_exists('Missing'));
var_dump(class_exists('Loaded'));
echo get_class($s), ' ', get_parent_class($s), ' ', get_parent_class('Loaded'), "\n";
var_dump(get_parent_class('Base'));
print_r(get_class_methods('Square'));
print_r(get_class_vars('Base'));
echo $s->inside(), "\n";
var_dump(is_a($s, 'Shape'), is_a($s, 'base'), is_a($s, 'Loaded'));
$s->dyn = 1;
var_dump(property_exists('Base', 'a'), property_exists($s, 'dyn'), property_exists('Base', 'zz'));
var_dump(in_array('Square', get_declared_classes()), in_array('Shape', get_declared_classes()));
print_r(array_slice(get_declared_classes(), -3));
var_dump(get_class(1, 2));
// a private property declared again in a class whose parent has one of the same name
eval('class P1 { private $p = 1; } class P2 extends P1 { private $p = 2; } class P3 extends P2 {}');
var_dump(count((array) new P3));
