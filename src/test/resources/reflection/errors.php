<?php
interface J {}
class P { public $v = 1; private function h() {} function f($x) {} }
/** E doc */
class E implements J { const K = 7; public static $s = 1; }

function check($code) {
	try { eval($code); echo "no exception\n"; }
	catch (ReflectionException $e) { echo get_class($e), ": ", $e->getMessage(), "\n"; }
}
check('new ReflectionClass("Nope");');
check('$c = new ReflectionClass("P"); $c->getMethod("nope");');
check('$c = new ReflectionClass("P"); $c->getProperty("nope");');
check('$c = new ReflectionClass("P"); $c->newInstance(1);');
check('new ReflectionProperty("P", "zz");');
check('new ReflectionFunction("nofunc");');
check('$m = new ReflectionMethod("P", "h"); $m->invoke(new P);');
check('$m = new ReflectionMethod("P", "f"); $m->invoke(new stdClass, 1);');
check('$m = new ReflectionMethod("P", "f"); $p = $m->getParameters(); $p[0]->getDefaultValue();');
ReflectionClass::export('E');
