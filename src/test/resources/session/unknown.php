<?php
// with an unknown save handler from the start, a session starts once a known one is set
var_dump(ini_set("session.save_handler", "memory"), session_start(), session_id() != "");
