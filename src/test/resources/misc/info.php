<?php
// Versions, memory use and phpinfo() in text: the general and module sections as they are, the
// other sections captured and looked up line by line.
echo phpversion(), " ", zend_version(), "\n";
var_dump(memory_get_usage() > 0, memory_get_usage(true) > 0);
phpinfo(INFO_GENERAL | INFO_MODULES);

function lines($flags) {
	ob_start();
	phpinfo($flags);
	$file = tempnam("/tmp", "p8info");
	file_put_contents($file, ob_get_clean());
	$lines = file($file);
	unlink($file);
	return $lines;
}
ini_set("precision", "7");
$lines = lines(INFO_ALL);
foreach (array("Configuration\n", "PHP Core\n", "precision => 7 => 12\n", "Environment\n",
		"PHP Variables\n", "PHP_SELF => info.php\n", "session\n", "Module Name\n") as $line) {
	echo in_array($line, $lines) ? "has " : "lacks ", $line;
}
// Without the modules bit there is no module section.
var_dump(in_array("Module Name\n", lines(INFO_GENERAL)));

phpinfo("all");
var_dump(phpversion("info", "x"));
// a boolean setting of "On" shows On; a nested request array does not stop phpinfo()
ini_set("display_errors", "On");
$_GET["a"] = array(array("b"));
$lines = lines(INFO_CONFIGURATION | INFO_VARIABLES);
var_dump(in_array("display_errors => On => On\n", $lines), in_array("    [0] => Array\n", $lines));
