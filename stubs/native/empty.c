/* Empty: the build links it as libTYMapSDK.so and libTYLocationEngine.so so that the app's System.loadLibrary calls succeed. */
