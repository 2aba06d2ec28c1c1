<?php
interface I {}
/** A doc */
class A {
	const X = 1;
	public $p = 5;
	protected $q;
	function __construct($p = 5) { $this->p = $p; }
	function f($a, $d = 2) { return $a + $d + $this->p; }
	static function st($x) { return "st$x"; }
}
class B extends A implements I {
	public $r;
	/** g doc */
	function g(A $o, &$b, array $c = null, $d = 'x') {}
}

$c = new ReflectionClass('B');
echo $c->getName(), " extends ", $c->getParentClass()->getName(), "\n";
foreach ($c->getInterfaces() as $k => $i) echo "implements $k\n";
print_r($c->getConstants());
foreach ($c->getMethods() as $m) echo $m->getName(), " of ", $m->getDeclaringClass()->getName(), "\n";
foreach ($c->getProperties() as $p) echo $p->getName(), "\n";
$a = new ReflectionClass('A');
var_dump($a->getDocComment(), $c->getDocComment(), $c->isUserDefined(), $c->implementsInterface('I'), $c->isSubclassOf('A'));
$o = $c->newInstance(7);
echo get_class($o), " ", $o->p, "\n";

$m = new ReflectionMethod('A', 'f');
echo $m->invoke($o, 3), " ", $m->invoke(new A, 3, 10), "\n";
$m = new ReflectionMethod('A::st');
echo $m->invoke(null, 1), " ", $m->isStatic() ? "static" : "", "\n";
$m = $c->getMethod('g');
var_dump($m->getDocComment());
foreach ($m->getParameters() as $p) {
	echo $p->getName(), $p->isPassedByReference() ? " &" : "", $p->isOptional() ? " optional" : " required", "\n";
	if ($p->isDefaultValueAvailable()) var_dump($p->getDefaultValue());
}
$ps = $m->getParameters();
var_dump($ps[0]->getClass()->getName(), $ps[1]->getClass(), $ps[2]->getClass());

/** uf doc */
function uf() { static $n = 4; }
$f = new ReflectionFunction('uf');
var_dump($f->getName(), $f->isInternal(), $f->getDocComment(), $f->getStaticVariables());
$f = new ReflectionFunction('strlen');
var_dump($f->isInternal());

$p = new ReflectionProperty('A', 'p');
$p->setValue($o, 9);
echo $o->p, " ", $p->getValue($o), " ", $p->isPublic() ? "public" : "", "\n";
$ro = new ReflectionObject($o);
echo $ro->getName(), " ", $ro->hasProperty('q') ? "has q" : "", "\n";

$e = new ReflectionClass('Exception');
var_dump($e->isInternal(), $e->getParentClass(), $e->hasMethod('getMessage'));
foreach ($e->getProperties() as $p) echo $p->getName(), " ";
echo $e->getConstructor()->getName(), "\n";
$x = $e->newInstance('built');
echo $x->getMessage(), "\n";
var_dump($a->isInstance($o), $c->isInstance(new A));
