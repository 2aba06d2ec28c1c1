<?php
// writeprofile: each evaluated program appends its name and phase times to the file. The fatal
// error at the end (stop_script_trace is registered but reports itself undefined) ends the script
// before its own profile is written, so nothing is left behind.
$file = "/tmp/p8-misc-profile.txt";
eval('$a = 1;');
$lines = file($file);
var_dump(count($lines), $lines[0]);
eval('$a = 2;');
var_dump(count(file($file)));
unlink($file);
stop_script_trace();
echo "not reached\n";
