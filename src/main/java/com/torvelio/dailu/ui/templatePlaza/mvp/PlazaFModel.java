/*
 * Repository for the plaza screen with no members of its own.
 */
package com.torvelio.dailu.ui.templatePlaza.mvp;

public class PlazaFModel implements PlazaFConTract.Repository {
}
