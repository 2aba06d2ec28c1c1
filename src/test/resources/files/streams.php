<?php
// File streams, in a folder of its own beside the file tempnam makes; both are removed at the end.
$t = tempnam('', 'p8f');
$d = "$t.d";
mkdir($d);
chdir($d);
$f = 'a.txt';

$h = fopen($f, 'w');
var_dump(fwrite($h, "one\ntwo\n"), fputs($h, "three"), ftell($h));
fclose($h);

$h = fopen($f, 'r');
var_dump(fgets($h), fgetc($h), fread($h, 3), feof($h));
var_dump(fseek($h, -5, SEEK_END), fread($h, 100), feof($h), fgets($h), fread($h, 10));
var_dump(rewind($h), ftell($h), fwrite($h, 'x'), fseek($h, -1), ftell($h));
var_dump(flock($h, LOCK_SH), flock($h, LOCK_UN), flock($h, 4));
var_dump(fclose($h), is_resource($h));

$h = fopen($f, 'r+');
fseek($h, 4);
fwrite($h, 'T');
fclose($h);
$h = fopen($f, 'a+');
fwrite($h, "!");
fseek($h, 0);
var_dump(fread($h, 6), fread($h, 0));
fclose($h);
var_dump(file_get_contents($f));

var_dump(fopen($f, 'x'));
$h = fopen('b.txt', 'x+');
fwrite($h, "new");
rewind($h);
var_dump(fread($h, 10));
fclose($h);

var_dump(file_put_contents($f, "A\n\nB\n"), file_put_contents($f, "C", FILE_APPEND));
var_dump(file_get_contents($f, false, null, 3), file($f), file($f, FILE_IGNORE_NEW_LINES | FILE_SKIP_EMPTY_LINES));
var_dump(copy($f, 'c.txt'), file_get_contents('c.txt'));
$h = fopen('c.txt', 'w+');
var_dump(filesize('c.txt'));
fclose($h);

var_dump(fopen('missing.txt', 'r'), file_get_contents('missing.txt'), file('missing.txt'));
var_dump(copy('missing.txt', 'd.txt'), file_exists('d.txt'));

$n = tempnam($d, 'tmp');
var_dump(dirname($n) == realpath($d), filesize($n));

unlink($n); unlink($f); unlink('b.txt'); unlink('c.txt');
chdir('..');
rmdir($d);
unlink($t);
var_dump(file_exists($d));

// A file URL of the localhost form keeps the absolute path after the host.
$t = tempnam('', 'p8f');
var_dump(file_put_contents("file://localhost$t", "local"), file_get_contents($t));
unlink($t);
