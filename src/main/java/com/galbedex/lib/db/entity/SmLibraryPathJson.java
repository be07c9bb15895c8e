package com.galbedex.lib.db.entity;

public class SmLibraryPathJson {
}
