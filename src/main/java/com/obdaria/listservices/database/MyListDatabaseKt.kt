/*
 * Names the file that the builder in MyListDatabase opens on disk.
 */
@file:JvmName("MyListDatabaseKt")

package com.obdaria.listservices.database

const val DATABASE_NAME = "mylist-db"
