/*
 * An empty public class with no fields, constructors or methods.
 */
package com.example.testgame;

public class Screen {

}
