package helloWorld;

public class HelloWorld
{
  /**
   * Entry point; ignores its arguments and prints one line to standard output.
   */
  public static void main(String[] args)
  {
    System.out.println("Hello World");
  }
}
