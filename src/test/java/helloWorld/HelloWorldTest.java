/*
 * Checks through reflection that HelloWorld declares exactly one non-synthetic method, a public
 * static main taking String[], and that calling it writes "Hello World" followed by a line break
 * to standard output. Each test gets a fresh instance from initialize, while the reflection tests
 * inspect the class itself.
 */
package helloWorld;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

import org.junit.Assert;
import org.junit.jupiter.api.Assertions;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

public class HelloWorldTest
{
  private HelloWorld mHelloWorld;

  @BeforeEach
  public void initialize()
  {
    mHelloWorld = new HelloWorld();
  }

  @Test
  public void testCanBeCreated()
  {
    Assertions.assertNotNull(mHelloWorld);
  }

  @Test
  public void testHasOnlyOneMethod()
  {
    int expected = 1;
    Method[] methods = HelloWorld.class.getDeclaredMethods();
    int actual = 0;

    for (Method method : methods)
    {
      // Synthetic methods that a compiler may add are skipped, so only methods written in the
      // source are counted.
      if (method.isSynthetic() != true)
      {
        ++actual;
      }
    }

    Assertions.assertEquals(expected, actual);
  }

  @Test
  public void testOnlyMethodIsPublic()
  {
    boolean actual = false;
    Method[] methods = HelloWorld.class.getDeclaredMethods();

    for (Method method : methods)
    {
      if (method.isSynthetic() != true)
      {
        // Only the last non-synthetic method seen decides the result, so this check means
        // something only when testHasOnlyOneMethod also passes.
        actual = Modifier.isPublic(method.getModifiers());
      }
    }

    Assert.assertTrue(actual);
  }

  @Test
  public void testOnlyMethodIsStatic()
  {
    boolean actual = false;
    Method[] methods = HelloWorld.class.getDeclaredMethods();

    for (Method method : methods)
    {
      if (method.isSynthetic() != true)
      {
        actual = Modifier.isStatic(method.getModifiers());
      }
    }

    Assert.assertTrue(actual);
  }

  @Test
  public void testOnlyMethodHasStringArrayArguments()
  {
    Method method = null;

    try
    {
      method = HelloWorld.class.getDeclaredMethod("main", String[].class);
    }
    catch (NoSuchMethodException | SecurityException e)
    {
      // The exception is only printed, so method stays null and the assertion below fails.
      e.printStackTrace();
    }

    Assertions.assertNotNull(method);
  }

  @Test
  public void testOnlyMethodIsMain()
  {
    String expected = "main";
    String actual = null;
    Method[] methods = HelloWorld.class.getDeclaredMethods();

    for (Method method : methods)
    {
      if (method.isSynthetic() != true)
      {
        actual = method.getName();
      }
    }

    Assertions.assertEquals(expected, actual);
  }

  @Test
  public void testMainMethodPrintsHelloWorld()
  {
    // println ends the line with the platform separator, so the expected text uses
    // System.lineSeparator instead of a fixed newline.
    String expected = "Hello World" + System.lineSeparator();
    ByteArrayOutputStream buffer = new ByteArrayOutputStream();
    PrintStream original = System.out;

    try
    {
      // Autoflush makes sure println output has reached the buffer before it is read.
      System.setOut(new PrintStream(buffer, true));
      HelloWorld.main(new String[0]);
    }
    finally
    {
      // Restoring in finally keeps the redirect from leaking into later tests, even if main
      // throws.
      System.setOut(original);
    }

    Assertions.assertEquals(expected, buffer.toString());
  }
}
