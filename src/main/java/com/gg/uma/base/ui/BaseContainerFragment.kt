/*
 * Abstract BaseFragment subclass that only passes its layout resource id up.
 */
package com.gg.uma.base.ui

abstract class BaseContainerFragment(layoutResId:Int) : BaseFragment(layoutResId)
