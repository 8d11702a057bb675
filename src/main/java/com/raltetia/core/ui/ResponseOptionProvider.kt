package com.raltetia.core.ui

/**
 * A response option that a selection event carries back to the view model.
 */
interface ResponseOptionProvider
