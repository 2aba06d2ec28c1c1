<?php
$l = new Java("java.util.ArrayList");
$l->add("a");
$l->add(2);
echo $l->size(), " ", $l->get(0), " ", $l, "\n";
var_dump($l->get(1), $l->contains("a"), $l->isEmpty(), $l instanceof Java);
$m = new Java("java.util.HashMap");
$m->put("k", 2.5);
var_dump($m->get("k"), $m->get("none"), $m->containsKey("k"));
// objects of classes that are not public, called through their public types
$cs = new JavaClass("java.util.Collections");
var_dump($l->iterator()->hasNext(), $m->keySet()->size(), $cs->nCopies(3, "x")->size());
$i = new JavaClass("java.lang.Integer");
echo $i->parseInt("42") + 1, " ", $i->MAX_VALUE, " ", $i->toHexString(255), "\n";
try {
	$i->parseInt("x");
	echo "no exception\n";
} catch (JavaException $e) {
	echo get_class($e), ": ", $e->getMessage(), " (", $e->getCause(), ")\n";
}
try {
	new Java("no.such.Cls");
} catch (Exception $e) {
	echo get_class($e), ": ", $e->getMessage(), " (", $e->getCause(), ")\n";
}
// more constructor arguments than the constructor takes; equal values of a Java map stay apart
$o = new Java("java.lang.Object", 1);
$h = new Java("java.util.HashMap");
$h->put("a", 1);
$h->put("b", 1);
$y = $h->clone();
$y["a"] = 2;
var_dump($o instanceof Java, $y["b"]);
