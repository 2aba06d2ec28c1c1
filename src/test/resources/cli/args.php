<?php
// the script's name and arguments, as in PHP's command line
var_dump($argc, $argv);
var_dump($_SERVER["argc"] === $argc, $_SERVER["argv"] === $argv, $_SERVER["PHP_SELF"]);
var_dump(count($_GET) + count($_POST) + count($_COOKIE) + count($_FILES) + count($_REQUEST));
var_dump(isset($_ENV["PATH"]), $_ENV["PATH"] === $_SERVER["PATH"], isset($_ENV["argv"]));
// -c names a folder: its php.ini is read, and -d wins over it
var_dump(basename(get_cfg_var("cfg_file_path")), ini_get("precision"), 1 / 3, ini_get("max_execution_time"));
var_dump(ini_get("include_path"), get_cfg_var("mycfg"), get_cfg_var("quoted"), get_cfg_var("foo"));
// a mistake: wrong argument count
var_dump(basename());
echo "done\n";
