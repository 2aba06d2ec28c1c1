<?php
// errors.ini sets error_reporting = E_ALL
echo $nothing;
var_dump(strlen());
var_dump(error_reporting(E_ALL & ~E_NOTICE), error_reporting());
echo $nothing;
var_dump(@strlen(), @$nothing);
// @ while reporting is off leaves it off
error_reporting(0);
var_dump(@strlen(), error_reporting());
error_reporting(E_ALL & ~E_NOTICE);
var_dump(trigger_error("bad type", 12345));
function handler($no, $msg, $file, $line) {
	echo "handled $no: $msg at ", basename($file), ":$line\n";
}
var_dump(set_error_handler("handler"));
trigger_error("to the handler", E_USER_WARNING);
var_dump(restore_error_handler());
// logged to a file and not displayed
$log = dirname(__FILE__) . "/errors.log";
file_put_contents($log, "");
ini_set("display_errors", "0");
ini_set("log_errors", "1");
ini_set("error_log", $log);
trigger_error("logged only");
ini_set("log_errors", "0");
ini_set("display_errors", "On");
error_log("written by error_log()\n", 3, $log);
$s = file_get_contents($log);
unlink($log);
// the date in brackets that starts the logged line is left out
for ($i = 0; $s[$i] != "]"; $i++);
for ($i += 2; $i < strlen($s); $i++) echo $s[$i];
trigger_error("the end", E_USER_ERROR);
echo "not reached\n";
