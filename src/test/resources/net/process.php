<?php
// Reading from a command, its exit status from pclose.
$p = popen("echo one; echo two; exit 3", "r");
for ($i = 0; $i < 5 && !feof($p); $i++) {
	var_dump(fgets($p));
}
var_dump(pclose($p));
$p = popen("seq 20000 >&2; echo after", "r");
var_dump(fgets($p), pclose($p));

// Writing to a command.
$p = popen("cat > popen.txt", "w");
var_dump(fwrite($p, "written through a pipe\n"));
var_dump(pclose($p));
echo file_get_contents("popen.txt");
unlink("popen.txt");
$p = popen("cat", "w");
fwrite($p, "via cat\n");
var_dump(pclose($p));

// A mode that is neither r nor w.
var_dump(popen("echo never", "q"));

// The backtick operator runs the command through shell_exec; no output gives NULL.
$word = "tick";
echo `echo back $word`;
var_dump(`printf 'a\nb'`, shell_exec("true"));
