/*
 * Declares a class with no constructor parameters, members or supertypes.
 */
package com.dornerel.pharmacy.adapter

class StateArrayAdapter
