<?php
// Directories, in a folder of its own beside the file tempnam makes; both are removed at the end.
$t = tempnam('', 'p8f');
$d = "$t.d";
mkdir($d);
var_dump(chdir($d), getcwd() == $d, realpath('.') == $d);
mkdir('sub');
touch('sub/b');
touch('sub/a');
chdir('sub');
var_dump(getcwd() == "$d/sub", file_exists('a'), `pwd` == "$d/sub\n", fread(popen('pwd', 'r'), 99) == "$d/sub\n");
chdir('..');
var_dump(scandir('sub'), scandir('.', 1));

$h = opendir('sub');
$r = array();
while (($e = readdir($h)) !== false) $r[] = $e;
sort($r);
var_dump($r, readdir($h));
rewinddir($h);
var_dump(readdir($h) !== false, closedir($h));
opendir('sub');
var_dump(readdir() !== false, closedir());

$o = dir('sub');
var_dump(get_class($o), $o->path, is_resource($o->handle));
$r = array();
while (($e = $o->read()) !== false) $r[] = $e;
sort($r);
var_dump($r);
$o->rewind();
var_dump($o->read() !== false);
$o->close();

$n = new Directory();
var_dump(readdir('sub'), $n->read());

var_dump(basename('/a/b/c.txt'), basename('/a/b/c.txt', '.txt'), basename('c.txt', 'c.txt'), basename('/a/b/'), basename('/'));
var_dump(dirname('/a/b/c.txt'), dirname('/a/b/'), dirname('c'), dirname('/c'), dirname('/'), dirname('a//b//'));

unlink('sub/a');
unlink('sub/b');
rmdir('sub');
chdir('..');
var_dump(rmdir($d), unlink($t), file_exists($d));
