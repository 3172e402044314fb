/*
 * Hilt_MyApplication casts its component to this type before injecting.
 */
package com.example.ohmywall;

/**
 * SingletonC implements this. injectMyApplication fills the injected members of the application.
 */
public interface MyApplication_GeneratedInjector {
  void injectMyApplication(MyApplication myApplication);
}
