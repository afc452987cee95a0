package com.velreria.agent.rewriter;

import com.velreria.agent.rewriter.logging.AgentLogger;
import com.velreria.agent.util.StreamUtils;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.instrument.ClassDefinition;
import java.lang.instrument.IllegalClassFormatException;
import java.lang.instrument.Instrumentation;
import java.lang.instrument.UnmodifiableClassException;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationHandler;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.logging.Logger;

/**
 * Java agent entry class. premain runs at JVM start, and agentmain runs when attached later; both
 * take the same startup path.
 */
public class Agent {
  private static final String VERSION = "2.2.2";
  public static final Class<Logger> LOGGER_CLASS = Logger.class;
  private static String TREE_LOCK_FIELD_NAME = "treeLock";
  private static String agentArgs;
  private static Map<String, String> parsedArgs;
  private static String DEX_MOJO_CLASS_NAME = "com/jayway/maven/plugins/android/phase08preparepackage/DexMojo";

  private static String PROCESS_BUILDER_CLASS_NAME = "java/lang/ProcessBuilder";

  private static String DEX_EXEC_TASK_CLASS_NAME = "com/android/ant/DexExecTask";

  private static String DEX_MAIN_CLASS_NAME = "com/android/dx/command/dexer/Main";

  private static String BUILD_HELPER_CLASS_NAME = "com/android/ide/eclipse/adt/internal/build/BuildHelper";

  public static final HashSet<String> EXCLUDED_PACKAGES = new ExcludedPackageSet();

  private static String PRINT_INFO_LOG_KEY = "PRINT_TO_INFO_LOG_WANGSU";

  private static String DISABLE_INSTRUMENTATION_KEY = "SET_INSTRUMENTATION_DISABLED_FLAG_WANGSU";

  public static final Set<String> DX_EXECUTABLE_NAMES = Collections.unmodifiableSet(new HashSet(Arrays.asList(new String[] { "dx", "dx.bat" })));

  public static final Set<String> JAVA_EXECUTABLE_NAMES = Collections.unmodifiableSet(new HashSet(Arrays.asList(new String[] { "java", "java.exe" })));

  public static final Set<String> TRANSFORM_JAR_NAMES = Collections.unmodifiableSet(new HashSet(Arrays.asList(new String[] { "maa_sdk_android.jar", "fdn_sdk_android.jar", "obfuscated.jar" })));

  private static boolean handlerReplaced = false;

  public static String locateAgentJar()
    throws URISyntaxException
  {
    // Absolute path of the jar or directory this class was loaded from. Going through the URI
    // decodes escaped characters such as %20.
    return new File(Agent.class.getProtectionDomain().getCodeSource().getLocation().toURI().getPath()).getAbsolutePath();
  }

  public static String qualifyName(String subPackage, String className)
  {
    // For example, qualifyName("a.b", "C") gives "a.b.C_wangsu".
    return subPackage + '.' + className + "_wangsu";
  }

  /**
   * Arguments are "key=value" pairs separated by ";". A null string gives an empty, immutable map.
   * Any pair that does not split into exactly two parts throws, so "a=", "a=b=c" or an empty
   * segment between two ";" is rejected. A repeated key keeps its last value.
   */
  private static Map<String, String> parseArgs(String agentArgs) {
    Map parsedArgs;
    if (agentArgs == null)
      parsedArgs = Collections.emptyMap();
    else {
      parsedArgs = new HashMap();

      String[] arr$ = agentArgs.split(";");
      int len$ = arr$.length;
      for (int i$ = 0; i$ < len$; ++i$) {
        String e = arr$[i$];
        String[] s = e.split("=");
        if (s.length != 2) {
          throw new IllegalArgumentException("Invalid argument: " + e);
        }
        parsedArgs.put(s[0], s[1]);
      }
    }
    return parsedArgs;
  }

  /**
   * Puts a TreeLockHandler into Logger's static treeLock. If one is already there, it is left as
   * is, so attaching again does not wrap twice. A foreign InvocationHandler is wrapped rather than
   * dropped. handlerReplaced records whether that happened.
   */
  private static void installTreeLockHandler(AgentLogger logger) throws Exception {
    Field f = LOGGER_CLASS.getDeclaredField("treeLock");
    f.setAccessible(true);

    // clear the final modifier so the static field can be replaced
    Field fieldModifiers = Field.class.getDeclaredField("modifiers");
    fieldModifiers.setAccessible(true);
    // 0x10 is the FINAL bit of java.lang.reflect.Modifier, so this mask keeps every other
    // modifier.
    fieldModifiers.setInt(f, f.getModifiers() & 0xFFFFFFEF);

    Object obj = f.get(null);
    if ((obj instanceof TreeLockHandler)) {
      logger.info("Detected cached instrumentation.");
    }
    else if ((obj instanceof InvocationHandler)) {
      logger.info("Found thirdpart handler reset treeLock");
      f.set(null, new TreeLockHandler(logger, (InvocationHandler)obj));
      handlerReplaced = true;
    } else {
      logger.info("No thirdpart handler found");
      f.set(null, new TreeLockHandler(logger, null));
      handlerReplaced = false;
    }
  }

  /**
   * Each line of the file becomes one entry exactly as read, with no trimming, so blank lines are
   * added too. On a read failure the lines read so far stay. The set is shared, so repeated calls
   * accumulate entries.
   */
  private static void loadExcludedPackages(String pkgCfgPath, AgentLogger logger) {
    BufferedReader reader = null;
    try {
      reader = new BufferedReader(new InputStreamReader(new FileInputStream(pkgCfgPath), "utf-8"));
      String line = null;
      while ((line = reader.readLine()) != null) {
        logger.warn(line);
        EXCLUDED_PACKAGES.add(line);
      }
    } catch (Throwable e) {
      logger.warn("Unable to read excluded package");
    } finally {
      if (reader != null)
        try {
          reader.close();
        } catch (IOException e) {
          logger.warn("close input stream failed", e);
        }
    }
  }

  /**
   * Reads the class file bytes through the class's own loader. Bootstrap classes have a null
   * loader and are looked up through the agent's loader. A null result from the transformer means
   * no change, and the class is not redefined.
   */
  private static void transformAndRedefine(Instrumentation inst, ClassTransformer transformer, Class<?> clazz, AgentLogger logger)
    throws IOException, IllegalClassFormatException, ClassNotFoundException, UnmodifiableClassException
  {
    String className = clazz.getName().replace('.', '/');
    String classFileName = className + ".class";
    ClassLoader ctxClassLoader = clazz.getClassLoader() == null ? Agent.class.getClassLoader() : clazz.getClassLoader();
    InputStream classInputStream = ctxClassLoader.getResourceAsStream(classFileName);
    ByteArrayOutputStream classOutputStream = new ByteArrayOutputStream();
    StreamUtils.copy(classInputStream, classOutputStream);
    classInputStream.close();
    byte[] definitionBytes = classOutputStream.toByteArray();

    byte[] transformedBytes = transformer.transform(clazz.getClassLoader(), className, clazz, null, definitionBytes);
    if (transformedBytes == null)
      logger.warn( className + " not transform");
    else
      inst.redefineClasses(new ClassDefinition[] { new ClassDefinition(clazz, transformedBytes) });
  }

  public static void agentmain(String agentArgs, Instrumentation inst)
  {
    premain(agentArgs, inst);
  }

  public static String getAgentArgs() {
    return agentArgs;
  }

  private static void loadExcludedPackagesFromEnv(AgentLogger logger) {
    String pkgCfg = System.getenv("WSPX_EXCLUDED_PACKAGE");
    if (pkgCfg != null) {
      logger.info("found exclude package cfg: " + pkgCfg);
      loadExcludedPackages(pkgCfg, logger);
    }
  }

  private static String getVersion() {
    return "2.2.2";
  }

  /**
   * Argument errors are held until the logger exists and are only logged, not thrown. The logger
   * always starts with debug "0", whatever the arguments say.
   */
  public static void premain(String agentArgs, Instrumentation inst)
  {
    Throwable argsError = null;
    Agent.agentArgs = agentArgs;
    try
    {
      parsedArgs = parseArgs(agentArgs);
    } catch (Throwable e) {
      argsError = e;
    }

    Map argMap = new HashMap();
    argMap.put("debug", "0");
    AgentLogger logger = new AgentLogger(argMap);
    if (argsError != null) {
      logger.warn("Agent args error: " + Agent.agentArgs, argsError);
    }

    logger.info("Bootstrapping acme Android class rewriter, version: " + getVersion());
    try {
      ClassTransformer transformer;
      // Only the presence of the key matters; its value is ignored.
      if (parsedArgs.containsKey("deinstrument"))
      {
        logger.info("Deinstrumenting...");
        transformer = new DeinstrumentTransformer();
      } else {
        Field f = LOGGER_CLASS.getDeclaredField("treeLock");
        f.setAccessible(true);

        // clear the final modifier so the static field can be replaced
        Field fieldModifiers = Field.class.getDeclaredField("modifiers");
        fieldModifiers.setAccessible(true);
        fieldModifiers.setInt(f, f.getModifiers() & 0xFFFFFFEF);

        Object obj = f.get(null);
        if ((obj instanceof TreeLockHandler)) {
          logger.info("Detected cached instrumentation.");
        }
        else if ((obj instanceof InvocationHandler)) {
          logger.info("Found thirdpart handler reset treeLock");
          f.set(null, new TreeLockHandler(logger, (InvocationHandler)obj));
          handlerReplaced = true;
        } else {
          logger.info("No thirdpart handler found");
          f.set(null, new TreeLockHandler(logger, null));
          handlerReplaced = false;
        }

        // The excluded packages are loaded before the transformer is registered, so every
        // transform call sees the full set.
        String pkgCfg = System.getenv("WSPX_EXCLUDED_PACKAGE");
        if (pkgCfg != null) {
          logger.info("found exclude package cfg: " + pkgCfg);
          loadExcludedPackages(pkgCfg, logger);
        }

        transformer = new InstrumentTransformer(logger);
      }
      // true makes the transformer take part in retransformation, which retransformClasses below
      // needs.
      inst.addTransformer(transformer, true);

      // Classes loaded before the agent never pass through the transformer, so matching ones are
      // retransformed together in one batch.
      List toBeRetranformed = new ArrayList();
      for (Class candidate : inst.getAllLoadedClasses()) {
        if (transformer.isTarget(candidate)) {
          toBeRetranformed.add(candidate);
        }
      }

      if (!toBeRetranformed.isEmpty())
      {
        if (inst.isRetransformClassesSupported()) {
          logger.warn( "Retransform classes: " + toBeRetranformed);
          inst.retransformClasses((Class[])toBeRetranformed.toArray(new Class[toBeRetranformed.size()]));
        }
        else {
          logger.error( "Unable to retransform classes: " + toBeRetranformed);
        }
      }

      // ProcessBuilder is redefined from its class file bytes rather than retransformed. This is
      // skipped when deinstrumenting or when a foreign treeLock handler was wrapped.
      if ((!parsedArgs.containsKey("deinstrument")) && (!handlerReplaced))
      {
        String processBuilderInternalName = ProcessBuilder.class.getName().replace('.', '/');
        String classFileName = processBuilderInternalName + ".class";
        ClassLoader ctxClassLoader = ProcessBuilder.class.getClassLoader() == null ? Agent.class.getClassLoader() : ProcessBuilder.class.getClassLoader();
        InputStream classInputStream = ctxClassLoader.getResourceAsStream(classFileName);
        ByteArrayOutputStream classOutputStream = new ByteArrayOutputStream();
        StreamUtils.copy(classInputStream, classOutputStream);
        classInputStream.close();
        byte[] definitionBytes = classOutputStream.toByteArray();

        byte[] transformedBytes = transformer.transform(ProcessBuilder.class.getClassLoader(), processBuilderInternalName, ProcessBuilder.class, null, definitionBytes);

        if (transformedBytes == null)
          logger.warn(processBuilderInternalName + " not transform");
        else
          inst.redefineClasses(new ClassDefinition[] { new ClassDefinition(ProcessBuilder.class, transformedBytes) });
      }
    }
    catch (Throwable e)
    {
      // Rethrowing makes startup fail. From premain this aborts JVM launch.
      logger.error("Agent startup error");
      throw new RuntimeException(e);
    }
  }
}
