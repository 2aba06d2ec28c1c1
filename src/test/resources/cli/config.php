<?php
// no -c: the php.ini on the class path is read
var_dump(basename(get_cfg_var("cfg_file_path")), ini_get("max_execution_time"), get_cfg_var("precision"));
var_dump(ini_set("precision", "4"), ini_get("precision"), 2 / 3);
$all = ini_get_all();
var_dump($all["precision"]["global_value"], $all["precision"]["local_value"]);
ini_restore("precision");
var_dump(ini_get("precision"));
// refused: a setting that only php.ini may change, and one that does not exist
var_dump(ini_set("xmlrpc_errors", "1"), ini_get("xmlrpc_errors"), ini_set("no_such_setting", "1"));
$first = get_include_path();
set_include_path("/a");
var_dump(set_include_path("/b"), get_include_path(), ini_get("include_path"));
restore_include_path();
var_dump(get_include_path() === $first);
var_dump(extension_loaded("SPL"), extension_loaded("no_such_ext"), in_array("session", get_loaded_extensions()));
// mistakes: an unknown extension, a wrong argument count
var_dump(ini_get_all("no_such_ext"));
var_dump(ini_get());
echo "done\n";
// an unknown setting reads as false; after a refused first change, ini_restore still undoes the next
var_dump(ini_get("no_such_setting"));
@ini_set("session.save_handler", "nosuch");
ini_set("session.save_handler", "files");
ini_restore("session.save_handler");
var_dump(ini_get("session.save_handler"));
