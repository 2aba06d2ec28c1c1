<?php
return array("name" => "cfg", "level" => 3);
