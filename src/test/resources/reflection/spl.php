<?php
class Numbers implements Iterator {
	private $a = array('x' => 1, 'y' => 2); private $i = 0;
	function rewind() { echo "rewind\n"; $this->i = 0; }
	function valid() { return $this->i < 2; }
	function current() { $v = array_values($this->a); return $v[$this->i]; }
	function key() { $k = array_keys($this->a); return $k[$this->i]; }
	function next() { $this->i++; }
}
foreach (new Numbers as $k => $v) echo "$k=$v\n";

class Bag implements IteratorAggregate, ArrayAccess, Serializable {
	public $d = array();
	function getIterator() { return new Numbers; }
	function offsetExists($o) { echo "exists($o)\n"; return isset($this->d[$o]); }
	function offsetGet($o) { echo "get($o)\n"; return $this->d[$o]; }
	function offsetSet($o, $v) { echo "set($o)\n"; if ($o === null) $this->d[] = $v; else $this->d[$o] = $v; }
	function offsetUnset($o) { echo "unset($o)\n"; unset($this->d[$o]); }
	function serialize() { return serialize($this->d); }
	function unserialize($s) { $this->d = unserialize($s); }
}
$b = new Bag;
foreach ($b as $k => $v) echo "$k=$v\n";
$b['a'] = 'A';
$b[] = 'B';
echo $b['a'], "\n";
var_dump(isset($b['a']), isset($b['zz']), empty($b['a']));
unset($b['a']);
print_r($b->d);
$b[] = 'C';
$s = serialize($b);
echo $s, "\n";
$u = unserialize($s);
print_r($u->d);
var_dump($b instanceof Traversable, new Numbers instanceof Traversable, $u instanceof Serializable, $b instanceof Iterator);
class Bad implements IteratorAggregate { function getIterator() { return array(1); } }
try { foreach (new Bad as $v) echo "never\n"; } catch (Exception $e) { echo get_class($e), ": ", $e->getMessage(), "\n"; }
