/*
 * Stand-in for the native side of the Xamarin.Android runtime. Runtime.bind makes one libffi
 * closure for each registration entry and hands it to RegisterNatives; the closure boxes the
 * native call's arguments and passes (peer, handler, arguments) to Runtime.call, then unboxes
 * its answer as the entry's JNI signature returns it.
 */
#include <jni.h>
#include <ffi.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>

static const char primitives[] = "ZBCSIJFD";
static const char *boxes[] = { "Boolean", "Byte", "Character", "Short", "Integer", "Long", "Float", "Double" };
static const char *values[] = { "boolean", "byte", "char", "short", "int", "long", "float", "double" };
static ffi_type *ffi_types[] = { &ffi_type_uint8, &ffi_type_sint8, &ffi_type_uint16, &ffi_type_sint16,
	&ffi_type_sint32, &ffi_type_sint64, &ffi_type_float, &ffi_type_double };

typedef struct { ffi_cif cif; jstring handler; char types[256]; char ret; } Binding;

static jclass runtime, object;
static jmethodID call;

static int primitive (char c)
{
	const char *p = c ? strchr (primitives, c) : NULL;
	return p ? p - primitives : -1;
}

static ffi_type *ffi_type_of (char c)
{
	int i = primitive (c);
	return c == 'V' ? &ffi_type_void : i < 0 ? &ffi_type_pointer : ffi_types [i];
}

static jobject box (JNIEnv *env, char c, void *value)
{
	int i = primitive (c);
	if (i < 0)
		return *(jobject *) value;
	char name[32], sig[48];
	jvalue v = { 0 };
	memcpy (&v, value, ffi_types [i]->size);
	snprintf (name, sizeof name, "java/lang/%s", boxes [i]);
	snprintf (sig, sizeof sig, "(%c)Ljava/lang/%s;", c, boxes [i]);
	jclass type = (*env)->FindClass (env, name);
	return (*env)->CallStaticObjectMethodA (env, type, (*env)->GetStaticMethodID (env, type, "valueOf", sig), &v);
}

static void unbox (JNIEnv *env, char c, jobject answer, void *ret)
{
	int i = primitive (c);
	if (i < 0) {
		*(jobject *) ret = answer;
		return;
	}
	char name[16], sig[4] = { '(', ')', c, 0 };
	snprintf (name, sizeof name, "%sValue", values [i]);
	jmethodID m = (*env)->GetMethodID (env, (*env)->GetObjectClass (env, answer), name, sig);
	switch (c) {
	case 'Z': *(ffi_arg *) ret = (*env)->CallBooleanMethod (env, answer, m); break;
	case 'B': *(ffi_sarg *) ret = (*env)->CallByteMethod (env, answer, m); break;
	case 'C': *(ffi_arg *) ret = (*env)->CallCharMethod (env, answer, m); break;
	case 'S': *(ffi_sarg *) ret = (*env)->CallShortMethod (env, answer, m); break;
	case 'I': *(ffi_sarg *) ret = (*env)->CallIntMethod (env, answer, m); break;
	case 'J': *(jlong *) ret = (*env)->CallLongMethod (env, answer, m); break;
	case 'F': *(jfloat *) ret = (*env)->CallFloatMethod (env, answer, m); break;
	case 'D': *(jdouble *) ret = (*env)->CallDoubleMethod (env, answer, m); break;
	}
}

/* args[0] is the JNIEnv *, args[1] the peer, then the method's own arguments. */
static void dispatch (ffi_cif *cif, void *ret, void **args, void *data)
{
	Binding *b = data;
	JNIEnv *env = *(JNIEnv **) args [0];
	int n = strlen (b->types);
	jobjectArray arguments = (*env)->NewObjectArray (env, n, object, NULL);
	for (int i = 0; i < n; i++)
		(*env)->SetObjectArrayElement (env, arguments, i, box (env, b->types [i], args [i + 2]));
	jobject answer = (*env)->CallStaticObjectMethod (env, runtime, call, *(jobject *) args [1], b->handler, arguments);
	if (b->ret == 'V')
		return;
	memset (ret, 0, cif->rtype->size > sizeof (ffi_arg) ? cif->rtype->size : sizeof (ffi_arg));
	if (answer != NULL)
		unbox (env, b->ret, answer, ret);
}

JNIEXPORT void JNICALL Java_mono_android_Runtime_bind (JNIEnv *env, jclass type, jclass nativeClass, jstring name, jstring signature, jstring handler)
{
	if (runtime == NULL) {
		runtime = (*env)->NewGlobalRef (env, type);
		object = (*env)->NewGlobalRef (env, (*env)->FindClass (env, "java/lang/Object"));
		call = (*env)->GetStaticMethodID (env, type, "call", "(Ljava/lang/Object;Ljava/lang/String;[Ljava/lang/Object;)Ljava/lang/Object;");
	}
	Binding *b = calloc (1, sizeof *b);
	const char *sig = (*env)->GetStringUTFChars (env, signature, NULL);
	const char *p = sig + 1;
	int n = 0;
	/* An array or object parameter is passed as one reference, whatever its element type. */
	for (; *p != ')' && n < (int) sizeof b->types - 1; p++) {
		b->types [n++] = *p == '[' || *p == 'L' ? 'L' : *p;
		while (*p == '[')
			p++;
		if (*p == 'L')
			p = strchr (p, ';');
	}
	b->ret = p [1] == '[' ? 'L' : p [1];
	ffi_type **types = calloc (n + 2, sizeof *types);
	types [0] = types [1] = &ffi_type_pointer;
	for (int i = 0; i < n; i++)
		types [i + 2] = ffi_type_of (b->types [i]);
	b->handler = (*env)->NewGlobalRef (env, handler);
	void *code;
	ffi_closure *closure = ffi_closure_alloc (sizeof (ffi_closure), &code);
	ffi_prep_cif (&b->cif, FFI_DEFAULT_ABI, n + 2, ffi_type_of (b->ret), types);
	ffi_prep_closure_loc (closure, &b->cif, dispatch, b, code);
	const char *method = (*env)->GetStringUTFChars (env, name, NULL);
	JNINativeMethod m = { (char *) method, (char *) sig, code };
	(*env)->RegisterNatives (env, nativeClass, &m, 1);
	(*env)->ReleaseStringUTFChars (env, name, method);
	(*env)->ReleaseStringUTFChars (env, signature, sig);
}
