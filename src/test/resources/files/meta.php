<?php
// File-system metadata and changes, in a folder of its own beside the file tempnam makes.
function octal($n) { $s = ''; do { $s = ($n % 8) . $s; $n = (int) ($n / 8); } while ($n); return $s; }
$t = tempnam('', 'p8f');
$d = "$t.d";
var_dump(mkdir($d), chdir($d));
umask(022);
var_dump(umask(), umask(077), umask(), umask(022));

file_put_contents('a', 'hello');
var_dump(file_exists('a'), is_file('a'), is_dir('a'), is_link('a'), is_dir('.'), filesize('a'), octal(fileperms('a')));
var_dump(touch('a', 1000000000), touch('b'), chmod('a', 0640));
clearstatcache();
var_dump(filemtime('a') == 1000000000, fileatime('a') == 1000000000, filemtime('b') > 1000000000, filesize('b'), octal(fileperms('a')));
$s = stat('a');
var_dump(count($s), $s['size'], $s[7], $s['mtime'] == 1000000000, octal($s['mode']), $s['nlink']);
var_dump(touch('b', 1000, 2000), clearstatcache(), filemtime('b'), fileatime('b'));

var_dump(link('a', 'h'), symlink("$d/a", 's'), readlink("$d/s") == "$d/a", readlink('s') == "$d/a", is_link('s'), is_file('s'), stat('h') == stat('a'));
$l = lstat('s');
var_dump(octal($l['mode']), stat('s') == stat('a'), fileinode('h') == $s['ino']);
var_dump(rename('h', 'h2'), file_exists('h'), file_get_contents('h2'));
var_dump(mkdir('x/y/z', 0700, true), is_dir('x/y/z'), octal(fileperms('x/y')), rmdir('x'), rmdir('x/y/z'), rmdir('x/y'), rmdir('x'));
var_dump(glob('*'), glob('[ab]'), glob('none*'), is_float(disk_free_space('.')), disk_free_space('.') > 0);

var_dump(unlink('none'), stat('none'), filesize('none'), rmdir('none'), rename('none', 'x'), readlink("$d/a"), mkdir('a'), chmod('none', 0640));
foreach (glob('*') as $f) unlink($f);
chdir('..');
var_dump(rmdir($d), unlink($t), file_exists($d));
