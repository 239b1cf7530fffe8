package tom.library.sl;

/**
 * Base of strategies; init hands one environment to a strategy and to all its sub-strategies.
 */
public abstract class AbstractStrategy implements Strategy {

  public static void init(Strategy s, Environment envt) {
    s.setEnvironment(envt);
    for (int i = 0; i < s.getChildCount(); i++) {
      Visitable child = s.getChildAt(i);
      if (child instanceof Strategy) {
        init((Strategy) child, envt);
      }
    }
  }
}
