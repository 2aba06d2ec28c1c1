<?php
// Needs the MariaDB server, database and user that .ci/run sets up (see README).
function warn($no, $msg) { echo "Warning: $msg\n"; return true; }
set_error_handler('warn', E_WARNING);

var_dump(mysql_connect('127.0.0.1', 'p8test', 'wrong'));
$link = mysql_connect(); // host, user and password from mysql.args
var_dump(mysql_connect('127.0.0.1:abc') === $link); // a port that is no number reads as 0, the default, as in PHP
var_dump(get_resource_type($link), mysql_select_db('p8test', $link));
var_dump(mysql_select_db('p8nosuch', $link), mysql_errno($link), mysql_error($link));
$st = mysql_stat($link); // "Uptime: N  Threads: ..." (no string functions here: compared as strings)
var_dump(mysql_ping($link), mysql_get_host_info($link), mysql_get_proto_info(), $st >= 'Uptime: 0' && $st < 'Uptime: :');
mysql_query('DROP TABLE IF EXISTS t');
var_dump(mysql_query('CREATE TABLE t (id INT AUTO_INCREMENT PRIMARY KEY, name VARCHAR(40), n INT)'));

$raw = "it's \"q\" \\ and \0 nul";
$esc = mysql_real_escape_string($raw, $link);
var_dump($esc, mysql_query("INSERT INTO t (name, n) VALUES ('$esc', 1)"), mysql_insert_id());
mysql_query("INSERT INTO t (name, n) VALUES ('two', 2), ('three', NULL)");
var_dump(mysql_affected_rows(), mysql_insert_id($link), mysql_info());

$r = mysql_query('SELECT id, name, n FROM t ORDER BY id');
var_dump(mysql_num_rows($r), mysql_result($r, 2, 'name'));
// past the last row; the warning names the result's resource id, which PHP numbers otherwise
function jump($no, $msg) { global $r; var_dump($msg == 'mysql_result(): Unable to jump to row 3 on MySQL result index ' . (int) $r); return true; }
set_error_handler('jump', E_WARNING);
var_dump(mysql_result($r, 3));
restore_error_handler();
$row = mysql_fetch_assoc($r);
var_dump($row['name'] === $raw, $row['id']);
var_dump(mysql_fetch_row($r), mysql_fetch_array($r), mysql_fetch_array($r));
mysql_free_result($r);

var_dump(mysql_query('UPDATE t SET n = n + 10 WHERE n IS NOT NULL'), mysql_affected_rows());
var_dump(mysql_query('DELETE FROM t WHERE id = 3'), mysql_affected_rows($link));
$o = mysql_fetch_object(mysql_query('SELECT name, n FROM t WHERE id = 2'));
echo get_class($o), " $o->name $o->n\n";

// the mistake: a misspelt SELECT
var_dump(mysql_query('SELEC * FROM t', $link), mysql_errno($link), mysql_error($link));

$r = mysql_list_tables('p8test', $link);
while ($row = mysql_fetch_row($r)) echo "table $row[0]\n";
var_dump(mysql_tablename($r, 0));
var_dump(get_resource_type(mysql_list_fields('p8test', 't', $link)));
mysql_query('DROP TABLE t');
var_dump(mysql_close($link));

$p = mysql_pconnect('127.0.0.1', 'p8test', 'p8pass');
$id = mysql_thread_id($p);
var_dump(get_resource_type($p), mysql_close($p));
var_dump(mysql_thread_id(mysql_pconnect('127.0.0.1', 'p8test', 'p8pass')) === $id);
