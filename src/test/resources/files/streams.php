<?php
// File streams: a temporary folder beside the script, removed at the end.
$d = 'streams.tmp';
@mkdir($d);
$f = "$d/a.txt";

$h = fopen($f, 'w');
var_dump(fwrite($h, "one\ntwo\n"), fputs($h, "three"), ftell($h));
fclose($h);

$h = fopen($f, 'r');
var_dump(fgets($h), fgetc($h), fread($h, 3), feof($h));
var_dump(fseek($h, -5, SEEK_END), fread($h, 100), feof($h), fgets($h));
var_dump(rewind($h), ftell($h), fwrite($h, 'x'));
var_dump(flock($h, LOCK_SH), flock($h, LOCK_UN));
var_dump(fclose($h), is_resource($h));

$h = fopen($f, 'a+');
fwrite($h, "!");
fseek($h, 0);
var_dump(fread($h, 3));
fclose($h);

$h = fopen($f, 'x');
var_dump($h);
$h = fopen("$d/b.txt", 'x+');
fwrite($h, "new");
rewind($h);
var_dump(fread($h, 10));
fclose($h);

var_dump(file_put_contents($f, "A\nB\n"), file_put_contents($f, "C", FILE_APPEND));
var_dump(file_get_contents($f), file($f));
var_dump(copy($f, "$d/c.txt"), file_get_contents("$d/c.txt"));

var_dump(fopen("$d/missing.txt", 'r'), file_get_contents("$d/missing.txt"), file("$d/missing.txt"));
var_dump(copy("$d/missing.txt", "$d/d.txt"));

$t = tempnam($d, 'tmp');
var_dump(file_exists($t), filesize($t), dirname($t) == realpath($d));
unlink($t);

unlink($f); unlink("$d/b.txt"); unlink("$d/c.txt");
rmdir($d);
var_dump(file_exists($d));
