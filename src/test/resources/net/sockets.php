<?php
// A TCP server on 127.0.0.1 and a client of it in the same script, then UDP.
$server = stream_socket_server("tcp://127.0.0.1:39517", $errno, $errstr);
$client = fsockopen("127.0.0.1", 39517, $errno, $errstr, 5);
$conn = stream_socket_accept($server);
var_dump(get_resource_type($conn), $errno, $errstr);
var_dump(fwrite($client, "hello\nworld\n"));
echo fgets($conn);
fwrite($conn, "back\n");
echo fgets($client);
$meta = stream_get_meta_data($conn);
var_dump($meta['mode'], $meta['seekable'], $meta['eof']);

// Nothing comes within the timeout: an empty read that says it timed out.
stream_set_timeout($client, 1);
var_dump(fread($client, 10));
$meta = stream_get_meta_data($client);
var_dump($meta['timed_out']);

// Once the client closes, the server reads what is left, then the end.
fclose($client);
echo fgets($conn);
var_dump(fgets($conn), feof($conn));
fclose($conn);
fclose($server);

// Nobody listens here any more: refused at once, not at the end of the timeout.
$start = microtime(true);
$refused = fsockopen("tcp://127.0.0.1", 39517, $errno, $errstr, 10);
var_dump($refused, $errstr, microtime(true) - $start < 5);

$udp = stream_socket_server("udp://127.0.0.1:39518", $errno, $errstr, STREAM_SERVER_BIND);
$sender = fsockopen("udp://127.0.0.1", 39518);
var_dump(fwrite($sender, "datagram"));
var_dump(fread($udp, 100));
$meta = stream_get_meta_data($sender);
var_dump($meta['stream_type']);
$meta = stream_get_meta_data($udp);
var_dump($meta['stream_type']);
fclose($sender);
fclose($udp);

// Without blocking, a UDP read gives the datagram that has come.
$udp = stream_socket_server("udp://127.0.0.1:39518", $errno, $errstr, STREAM_SERVER_BIND);
$sender = fsockopen("udp://127.0.0.1", 39518);
var_dump(stream_set_blocking($udp, 0), fwrite($sender, "later"));
for ($i = 0; $i < 1000 && ($s = fread($udp, 100)) === ''; $i++);
var_dump($s);
fclose($sender);
fclose($udp);
