<?php
// The p8cache extension: values of each kind kept under their keys until deleted; a missing key
// gives NULL.
var_dump(extension_loaded("p8cache"));
p8cache_set("greeting", "Hello");
p8cache_set("answer", 42, 60);
p8cache_set("list", array(1, "two" => 2.5, array(true)));
var_dump(p8cache_get("greeting"), p8cache_get("answer"), p8cache_get("list"), p8cache_get("none"));
p8cache_set("answer", "replaced");
p8cache_delete("greeting");
p8cache_delete("never set");
var_dump(p8cache_get("greeting"), p8cache_get("answer"));
// arrays are kept and handed out as copies
$a = array(1);
p8cache_set("copy", $a);
$a[] = 2;
$g = p8cache_get("copy");
$g[] = 3;
var_dump(p8cache_get("copy"));

p8cache_set("key only");
var_dump(p8cache_get());
