/*
 * Empty repository for the OptionsA roles; it only fills the model slot that the presenter binds.
 */
package com.torvelio.dailu.ui.templateMine.mvp;

public class OptionsAModel implements OptionsAConTract.Repository {

}
