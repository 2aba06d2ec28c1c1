<?php
// Starts a small HTTP server on 127.0.0.1 (httpserver.py, beside this script) and reads pages from it.
ini_set("default_socket_timeout", 5);
$server = popen("python3 httpserver.py 39520", "r");
echo fread($server, 6);
$url = "http://127.0.0.1:39520";

$page = fopen("$url/page?x=1", "r");
var_dump($http_response_header);
for ($i = 0; $i < 5 && !feof($page); $i++) {
	echo fgets($page);
}
fclose($page);

// A redirect is followed to the page that it names.
echo file_get_contents("$url/old");

// A page the server does not have: the open fails (its warning silenced) and the status line is kept.
var_dump(@file_get_contents("$url/missing"), $http_response_header[0]);

echo file_get_contents("$url/quit");
var_dump(pclose($server));

// Nobody listens there any more: the open warns and fails.
function warned($errno) { echo "warning $errno\n"; }
set_error_handler("warned");
var_dump(file_get_contents("$url/"));
