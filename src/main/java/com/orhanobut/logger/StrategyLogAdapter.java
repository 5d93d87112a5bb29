/*
 * Adapts a LogStrategy to the LogAdapter interface, accepting every priority and tag and passing
 * each message unchanged to the strategy.
 */
package com.orhanobut.logger;

public class StrategyLogAdapter implements LogAdapter {

  private final LogStrategy strategy;

  public StrategyLogAdapter(LogStrategy strategy) {
    this.strategy = strategy;
  }

  @Override public boolean isLoggable(int priority, String tag) {
    return true;
  }

  @Override public void log(int priority, String tag, String message) {
    strategy.log(priority, tag, message);
  }
}
