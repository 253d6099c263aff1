package host;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

/**
 * The start command: runs the app in Robolectric, its host (see README).
 * Arguments: [--activity CLASS] [--fragment CLASS] [--extra KEY=VALUE]... [--do STEP]... [--out FILE.png]
 * A step is what a person does next: click:ID, key:NAME (DPAD_RIGHT, ENTER, ...) or back.
 * With no activity named it opens the manifest's launcher activity.
 * {@code --run CLASS} runs an example instead: a Robolectric JUnit class that prints what it does.
 */
public class Start {
    public static void main(String[] args) {
        StringBuilder extras = new StringBuilder();
        StringBuilder steps = new StringBuilder();
        Class<?> run = Run.class;
        for (int i = 0; i + 1 < args.length; i += 2) {
            String value = args[i + 1];
            switch (args[i]) {
                case "--activity": System.setProperty("start.activity", value); break;
                case "--fragment": System.setProperty("start.fragment", value); break;
                case "--out": System.setProperty("start.out", value); break;
                case "--extra": extras.append(value).append('\n'); break;
                case "--do": steps.append(value).append('\n'); break;
                case "--run":
                    try {
                        run = Class.forName(value);
                    } catch (ClassNotFoundException e) {
                        throw new IllegalArgumentException("no class " + value, e);
                    }
                    break;
                default: throw new IllegalArgumentException("unknown argument " + args[i]);
            }
        }
        System.setProperty("start.extras", extras.toString());
        System.setProperty("start.steps", steps.toString());
        Result result = new JUnitCore().run(run);
        for (Failure failure : result.getFailures()) {
            System.err.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
