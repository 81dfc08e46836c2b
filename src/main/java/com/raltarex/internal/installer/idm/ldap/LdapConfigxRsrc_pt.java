/*
 * Supplies the Portuguese text for the LDAP configuration tool's labels, tooltips, prompts, log
 * lines and error messages, keyed by the constants of LdapConfigxRsrc. The key/value table is
 * built once in PRIVATE_CONTENTS. When the class initializes, that table is passed to
 * ResourceBundleHelper.mergeContentsArrays together with this class's name and class loader, and
 * the result is held in CONTENTS. getContents hands callers a fresh outer copy of CONTENTS on each
 * call. No state changes after class initialization, and no call order is needed beyond the JVM's
 * own static initialization.
 */
package com.raltarex.internal.installer.idm.ldap;

import com.raltarex.common.i18n.ResourceBundleHelper;

/**
 * The _pt suffix follows the java.util.ResourceBundle naming scheme, where a class named
 * baseName_language is the candidate bundle for that language. A lookup for a Portuguese locale
 * can therefore land here, and this class inherits from LdapConfigxRsrc. The class itself only
 * carries data. Every lookup key is the toString() of a LdapConfigxRsrc constant, so renaming a
 * constant changes the key.
 */
public class LdapConfigxRsrc_pt extends LdapConfigxRsrc
{
	/**
	 * Each row is a two-element pair: the key string first and the Portuguese value second. The
	 * first row maps BUNDLE_LOCALE to "pt", so the bundle can report its own language. Values use
	 * two placeholder styles. Indexed slots such as {0} and {1} are filled by position, and in
	 * those strings a doubled single quote '' follows the java.text.MessageFormat escape for one
	 * literal quote. So ''{1}'' with argument cn=x renders as 'cn=x'. Named tokens such as [$ZERO]
	 * and [$ONE] are a separate scheme that a MessageFormat pass leaves unfilled. Embedded \n
	 * breaks split dialog text into lines. Header values that start with <html> need a component
	 * that renders HTML for their <br/> to split the caption.
	 */
	private static final Object[][] PRIVATE_CONTENTS =
			{ {LdapConfigxRsrc.BUNDLE_LOCALE.toString(), "pt"}, {LdapConfigxRsrc.ACCEPT_CONSOLE.toString(), "Aceitar"}, {
					LdapConfigxRsrc.ACCESSMANAGER_ACTIONABLE_ITEM.toString(),
					"O Access Manager relatou \"[$ZERO]\" item de ação classificado como \"[$ONE]:[$TWO]\".\nO problema é: \"[$THREE]\".\nPara resolvê-lo, execute a seguinte ação:\n\"[$FOUR]\"."}, {
					LdapConfigxRsrc.ACCESSMANAGER_AMSERVICE_DOCUMENT_CAUSE
							.toString(),
					"O Access Manager relatou um erro \"{1}\".\n\nA causa foi: \"{2}\".\n\nCódigo de status HTTP: {3}\n\nPropriedade: {0}"},
					{LdapConfigxRsrc.ACCESSMANAGER_AMSERVICE_DOCUMENT_CAUSE_DETAILS.toString(),
							"O Access Manager relatou um erro \"{1}\".\n\nA causa foi: \"{2}\".\n\nDetalhes: \"{3}\"\n\nCódigo de status HTTP: {4}\n\nPropriedade: {0}"},
					{LdapConfigxRsrc.ACCESSMANAGER_AUTO_SAML2_CONFIGURATION_CANT_GET_METADATA
							.toString(),
							"Impossível obter os metadados SAML2 do Servidor de Autenticação.\n\nUse um browser para garantir que o URL {1}\n\nretorne os metadados saml2.\nTalvez seja necessário reiniciar o Servidor de Autenticação.\n\nDepois que o URL retornar os metadados SAML2 válidos, volte aqui e execute este processo novamente.\n\nPropriedade: {0}"},
					{LdapConfigxRsrc.ACCESSMANAGER_AUTO_SAML2_CONFIGURATION_CANT_READ_CLUSTERS
							.toString(), "Impossível ler as definições de cluster do Access Manager."},
					{LdapConfigxRsrc.ACCESSMANAGER_AUTO_SAML2_CONFIGURATION_CONNECTION_NAM_FAILURE
							.toString(),
							"Não foi possível estabelecer uma conexão com o Access Manager em \"{1}\".\n\n{2}\n\nVerifique se o valor do URL do Console de Administração do Access Manager\nestá correto e se o Console de Administração do Access Manager está em execução.\n\nPropriedade: {0}"},
					{LdapConfigxRsrc.ACCESSMANAGER_AUTO_SAML2_CONFIGURATION_CONNECTION_OSP_FAILURE
							.toString(),
							"Não foi possível estabelecer uma conexão com o Servidor de Autenticação em \"{1}\".\n\n{2}\n\nVerifique se o valor do URL do Servidor de Autenticação\nestá correto e se o Servidor de Autenticação está em execução.\n\nPropriedade: {0}"},
					{LdapConfigxRsrc.ACCESSMANAGER_AUTO_SAML2_CONFIGURATION_EXISTS_SP.toString(),
							"O Provedor de Serviços SAML2 denominado \"{0}\" já existe. Escolha um nome de relacionamento de confiança diferente ou use o utilitário de administração do Access Manager para renomear ou apagar o provedor de serviços existente."},
					{LdapConfigxRsrc.ACCESSMANAGER_AUTO_SAML2_CONFIGURATION_FAILED.toString(),
							"Falha na configuração automática do Access Manager do Provedor de Serviços Saml2.\n\nPropriedade: {0}\n\nMensagem: {1}"},
					{LdapConfigxRsrc.ACCESSMANAGER_AUTO_SAML2_CONFIGURATION_FORBIDDEN_NAM_FAILURE
							.toString(),
							"O contato com o Access Manager foi bem-sucedido em \"{1}\", mas ele negou o acesso às informações\nnecessárias porque as Credenciais de Administrador do Access Manager não estão corretas.\n\n{2}\n\nVerifique se as Credenciais de Administrador do Access Manager estão corretas.\n\nPropriedade: {0}"},
					{LdapConfigxRsrc.ACCESSMANAGER_AUTO_SAML2_CONFIGURATION_FORBIDDEN_OSP_FAILURE
							.toString(),
							"O contato com o Servidor de Autenticação foi bem-sucedido em \"{1}\", mas ele negou o acesso às informações\nnecessárias porque as Credenciais de Administrador do Servidor de Autenticação não estão corretas.\n\n{2}\n\nVerifique se as Credenciais de Administrador do Servidor de Autenticação estão corretas.\n\nPropriedade: {0}"},
					{LdapConfigxRsrc.ACCESSMANAGER_AUTO_SAML2_CONFIGURATION_GENERIC_SERVER_DETAILS
							.toString(),
							"A resposta do servidor era do tipo \"[$ZERO]\" com o código de status HTTP \"[$ONE]\".\n\nO servidor retornou a seguinte mensagem: \"[$TWO]\"."},
					{LdapConfigxRsrc.ACCESSMANAGER_AUTO_SAML2_CONFIGURATION_IDP_UPDATE_FAILURE
							.toString(),
							"Falha em uma reinicialização automática do Access Manager. Para aplicar as mudanças, você deve usar o Console de Administração do Access Manager para \"Atualizar Todos\" os dispositivos do provedor de identidade."},
					{LdapConfigxRsrc.ACCESSMANAGER_AUTO_SAML2_CONFIGURATION_INSUFFICIENT_PRIVILEGE_NAM_FAILURE
							.toString(),
							"O contato com o Access Manager foi bem-sucedido em \"{1}\", mas ele negou o acesso às informações necessárias porque\na Conta de Administrador do Access Manager não tem direitos suficientes para executar a operação.\n\n{2}\n\nVerifique se a Conta de Administrador do Access Manager tem direitos de administração.\n\nPropriedade: {0}"},
					{LdapConfigxRsrc.ACCESSMANAGER_AUTO_SAML2_CONFIGURATION_INSUFFICIENT_PRIVILEGE_OSP_FAILURE
							.toString(),
							"O contato com o Servidor de Autenticação foi bem-sucedido em \"{1}\", mas ele negou o acesso às informações necessárias porque\na Conta de Administrador do Servidor de Autenticação não tem direitos suficientes para executar a operação.\n\n{2}\n\nVerifique se a Conta de Administrador do Servidor de Autenticação tem direitos de administração.\n\nPropriedade: {0}"},
					{LdapConfigxRsrc.ACCESSMANAGER_AUTO_SAML2_CONFIGURATION_NO_OSP_ROOT_URL.toString(),
							"A configuração atual não define o URL raiz do Servidor de Autenticação.\n\nRetorne à configuração do Servidor de Autenticação e digite um valor para a propriedade denominada \"{1}\".\n\nPropriedade: {0}"},
					{LdapConfigxRsrc.ACCESSMANAGER_AUTO_SAML2_CONFIGURATION_OAUTH2_AUTH_FAILED
							.toString(),
							"Impossível autenticar no Servidor de Autenticação para reiniciá-lo automaticamente.\n\nUse um browser para garantir que o URL {1}\n\nretorne os metadados saml2.\nTalvez seja necessário reiniciar o Servidor de Autenticação.\n\nDepois que o URL retornar os metadados SAML2 válidos, volte aqui e execute este processo novamente.\n\nPropriedade: {0}"},
					{LdapConfigxRsrc.ACCESSMANAGER_AUTO_SAML2_CONFIGURATION_OAUTH2_MISSING.toString(),
							"Impossível localizar um endpoint de autenticação OAuth2 no Servidor de Autenticação. Portanto, o Servidor de Autenticação precisará ser reiniciado manualmente.\n\nUse um browser para garantir que o URL {1}\n\nretorne os metadados saml2.\nTalvez seja necessário reiniciar o Servidor de Autenticação.\n\nDepois que o URL retornar os metadados SAML2 válidos, volte aqui e execute este processo novamente.\n\nPropriedade: {0}"},
					{LdapConfigxRsrc.ACCESSMANAGER_AUTO_SAML2_CONFIGURATION_OSP_RESTART_FAILURE
							.toString(),
							"Erro ao tentar reiniciar o Servidor de Autenticação em {1}\n\n\"{2}\"\n\nReinicie-o manualmente e, em seguida, volte aqui e execute este processo novamente.\n\nPropriedade: {0}"},
					{LdapConfigxRsrc.ACCESSMANAGER_AUTO_SAML2_CONFIGURATION_OSP_RESTART_FAILURE_SUBTEXT
							.toString(),
							"Erro ao reiniciar o Servidor de Autenticação"}, {LdapConfigxRsrc.ACCESSMANAGER_AUTO_SAML2_CONFIGURATION_SERVICEPROVIDER_DOC_CREATION_ERROR
							.toString(),
							"Erro ao criar o documento XML do Provedor de Serviços.\n\nErro: {1}\n\nSe o registro estava habilitado, uma entrada de registro com os detalhes do erro foi gerada. Investigue a\nentrada de registro e faça os ajustes necessários.\n\nPropriedade: {0}"},
					{LdapConfigxRsrc.ACCESSMANAGER_AUTO_SAML2_CONFIGURATION_SERVICEPROVIDER_DOC_CREATION_ERROR_LOG
							.toString(),
							"Erro ao criar o documento XML do Provedor de Serviços.\n\nExceção:\n\n{0}\n\nDocumento:\n\n{1}"},
					{LdapConfigxRsrc.ACCESSMANAGER_AUTO_SAML2_CONFIGURATION_SSLHANDSHAKE_NAM_FAILURE
							.toString(),
							"O Access Manager não foi contatado com êxito. O certificado TLS recebido do host, \"{1}\", especificado no URL do Console de Administração do Access\nManager, é inválido.\n\n{2}\n\nUse um browser da Web para examinar o certificado TLS do host no URL do Console de Administração do Access Manager. Verifique se o certificado é válido e se o certificado raiz confiável foi instalado apropriadamente.\n\nPropriedade: {0}"},
					{LdapConfigxRsrc.ACCESSMANAGER_AUTO_SAML2_CONFIGURATION_SSLHANDSHAKE_OSP_FAILURE
							.toString(),
							"Um Servidor de Autenticação não foi contatado com êxito. O certificado TLS recebido do host, \"{1}\", especificado como o Servidor de Autenticação, é inválido.\n\n{2}\n\nUse um browser da Web para examinar o certificado TLS do host do Servidor de Autenticação. Verifique se o certificado é válido e se o certificado raiz confiável foi instalado apropriadamente.\n\nPropriedade: {0}"},
					{LdapConfigxRsrc.ACCESSMANAGER_AUTO_SAML2_CONFIGURATION_SUMMARY_ACTIONITEMS_HEADER
							.toString(),
							"[$ZERO] item(ns) de ação relatado(s) que deve(m) ser concluído(s) manualmente antes do término da comunicação do SAML2:"},
					{LdapConfigxRsrc.ACCESSMANAGER_AUTO_SAML2_CONFIGURATION_SUMMARY_HEADER
							.toString(),
							"O processo de configuração automática do Access Manager do SAML2 foi concluído. Veja a seguir um resumo\ndo que foi concluído e do que ainda pode ser necessário para concluir a configuração do SAML2:"},
					{LdapConfigxRsrc.ACCESSMANAGER_AUTO_SAML2_CONFIGURATION_SUMMARY_NAM_PUSH_FALSE
							.toString(),
							"O envio por servidor push da nova configuração a todos os membros do cluster no Access Manager localizado em \"[$ZERO]\" deve ser concluído manualmente."},
					{LdapConfigxRsrc.ACCESSMANAGER_AUTO_SAML2_CONFIGURATION_SUMMARY_NAM_PUSH_TRUE
							.toString(),
							"Nova configuração enviada por servidor push a todos os membros do cluster no Access Manager localizado em \"[$ZERO]\"."},
					{LdapConfigxRsrc.ACCESSMANAGER_AUTO_SAML2_CONFIGURATION_SUMMARY_OSP_RESTART_FALSE
							.toString(),
							"Os metadados SAML2 foram obtidos do Servidor de Autenticação localizado em \"[$ZERO]\" sem reiniciar o Servidor de Autenticação."},
					{LdapConfigxRsrc.ACCESSMANAGER_AUTO_SAML2_CONFIGURATION_SUMMARY_OSP_RESTART_TRUE
							.toString(),
							"O Servidor de Autenticação localizado em \"[$ZERO]\" foi reiniciado para definir a configuração do SAML2, e os metadados SAML2 foram obtidos."},
					{LdapConfigxRsrc.ACCESSMANAGER_AUTO_SAML2_CONFIGURATION_SUMMARY_SAMLATTRMAP_FALSE
							.toString(),
							"Mapa de Atributos do SAML2 já existente usado com o nome \"[$ZERO]\" no Access Manager localizado em \"[$ONE]\"."},
					{LdapConfigxRsrc.ACCESSMANAGER_AUTO_SAML2_CONFIGURATION_SUMMARY_SAMLATTRMAP_TRUE
							.toString(),
							"Novo Mapa de Atributos do SAML2 criado com o nome \"[$ZERO]\" no Access Manager localizado em \"[$ONE]\"."},
					{LdapConfigxRsrc.ACCESSMANAGER_AUTO_SAML2_CONFIGURATION_SUMMARY_SERVICEPROVIDER_TRUE
							.toString(),
							"Novo Provedor de Serviços do SAML2 criado com o nome \"[$ZERO]\" no Access Manager localizado em \"[$ONE]\"."},
					{LdapConfigxRsrc.ACCESSMANAGER_AUTO_SAML2_CONFIGURATION_UNKNOWNHOST_NAM_FAILURE
							.toString(),
							"O contato com o Access Manager não foi bem-sucedido. O host \"{1}\" especificado no URL do Console de Administração do Access\nManager não está correto.\n\n{2}\n\nVerifique se o URL do Console de Administração do Access Manager está correto.\n\nPropriedade: {0}"},
					{LdapConfigxRsrc.ACCESSMANAGER_AUTO_SAML2_CONFIGURATION_UNKNOWNHOST_OSP_FAILURE
							.toString(),
							"O contato com o Servidor de Autenticação não foi bem-sucedido. O host \"{1}\" especificado como o Servidor de Autenticação não está correto.\n\n{2}\n\nVerifique se o valor do host do Servidor de Autenticação está correto.\n\nPropriedade: {0}"},
					{LdapConfigxRsrc.ACCESSMANAGER_AUTO_SAML2_CONFIGURATION_UNRECOGNIZED_NAM_REQUEST_FAILURE
							.toString(),
							"O contato com um servidor foi bem-sucedido em \"{1}\", mas o servidor não reconheceu a solicitação\ne pode não ser um servidor do Access Manager.\n\n{2}\n\nVerifique se o URL do Console de Administração do Access Manager está correto e faz referência\na um servidor de Console de Administração do Access Manager válido.\n\nPropriedade: {0}"},
					{LdapConfigxRsrc.ACCESSMANAGER_AUTO_SAML2_CONFIGURATION_UNRECOGNIZED_OSP_REQUEST_FAILURE
							.toString(),
							"O contato com um servidor foi bem-sucedido, mas o servidor não reconheceu a solicitação\ne pode não ser um Servidor de Autenticação.\n\n{2}\n\nVerifique se um Servidor de Autenticação válido existe e está em execução em \"{1}\".\n\nPropriedade: {0}"},
					{LdapConfigxRsrc.ACCESSMANAGER_AUTO_SAML2_CONFIGURATION_UPDATE.toString(),
							"A Configuração do Access Manager deve ser atualizada para implantar o novo Provedor de Serviços SAML2?\n(Isso pode causar uma interrupção do serviço.)"}, {
					LdapConfigxRsrc.ACCESSMANAGER_AUTO_SAML2_CONFIGURATION_USER_CANCELLED.toString(),
					"O processo de configuração do Access Manager foi cancelado."}, {
					LdapConfigxRsrc.ACCESSMANAGER_AUTO_SAML2_CONFIGURATION_USER_CANCELLED_ACTION
							.toString(),
					"Após fazer quaisquer mudanças necessárias no Access Manager ou na configuração do Servidor de Autenticação, volte aqui e execute este processo novamente."},
					{LdapConfigxRsrc.ACCESSMANAGER_AUTO_SAML2_CONFIGURATION_ZERO_CLUSTERS.toString(),
							"Não há nenhuma definição de cluster configurada no Access Manager localizado em \"{1}\".\n\nUse o Console de Administração do Access Manager para criar um cluster totalmente configurado.\n\nEm seguida, volte aqui e execute este processo novamente.\n\nPropriedade: {0}"},
					{LdapConfigxRsrc.ACCESSMANAGER_AUTO_SAML2_CONFIGURATION_ZERO_MATCHING_CLUSTERS
							.toString(),
							"Há {1} definições de cluster configuradas no Access Manager localizado em \"{2}\".\n\nPorém, nenhuma contém o URL de Base \"{3}\" do Servidor de Autorização.\n\nUse o Console de Administração do Access Manager para criar um cluster totalmente configurado com \"{4}\" no URL de Base.\n\nEm seguida, volte aqui e execute este processo novamente.\n\nPropriedade: {0}"},
					{LdapConfigxRsrc.ACCESSMANAGER_AUTO_SAML2_UNRECOGNIZED_AUTH_SERVER.toString(),
							"Servidor de Autenticação Não Reconhecido"},
					{LdapConfigxRsrc.ACCESS_REVIEW_TYPE.toString(), "Identity Governance"}, {
					LdapConfigxRsrc.ACTION_CONTEXT_CHANGED.toString(),
					"Verifique as mudanças antes de reiniciar o servidor de aplicativos.\n\nCaso você não tenha atualizado o banco de dados para refletir o novo nome do contexto,\nexecute os scripts para atualizá-lo com o novo nome."},
					{LdapConfigxRsrc.ACTION_IDV_PROPERTIES_NOT_READ.toString(),
							"Insira ou corrija qualquer parâmetro de conexão ausente ou inválido do Identity Vault."}, {
					LdapConfigxRsrc.ADD.toString(), "Adicionar"}, {
					LdapConfigxRsrc.ADD_AUTH_SOURCE.toString(), "Adicionar Fonte de Autenticação"}, {
					LdapConfigxRsrc.ADD_AUTH_SOURCE_TOOLTIP.toString(),
					"Cria e insere uma nova fonte de autenticação no fim da lista."}, {
					LdapConfigxRsrc.ADD_CONTAINER_ITEM.toString(), "Adicionar tipo de container"}, {
					LdapConfigxRsrc.ADD_DELETE_ROLE_MAP.toString(), "Adicionar/Apagar mapeamentos"}, {
					LdapConfigxRsrc.ADD_MAPPED_ROLE.toString(), "Adicionar Função Mapeada"}, {
					LdapConfigxRsrc.ADD_ROLE_GENERATOR.toString(), "Adicionar Gerador de Funções"}, {
					LdapConfigxRsrc.ADD_ROLE_GENERATOR_TOOLTIP.toString(),
					"Cria e insere um novo gerador de funções no fim da lista."}, {
					LdapConfigxRsrc.ADD_USER.toString(), "Adicionar Usuário"}, {
					LdapConfigxRsrc.ADD_USER_TOOLTIP.toString(),
					"Seleciona um usuário do diretório e insere seu DN no fim da lista."}, {
					LdapConfigxRsrc.ADVANCED_CONFIGURATION.toString(), "Configuração Avançada"}, {
					LdapConfigxRsrc.AT_LEAST_ONE_USER_DN_REQUIRED.toString(), "{0}: Pelo menos, um DN do usuário é necessário."},
					{LdapConfigxRsrc.AUDIT_CERT_FILE_PATH.toString(),
							"Caminho de Arquivo de Certificação da Assinatura Digital do Sentinel"},
					{LdapConfigxRsrc.AUDIT_KEY_FILE_PATH.toString(),
							"Caminho de Arquivo da Chave da Assinatura Digital do Sentinel"},
					{LdapConfigxRsrc.AUTHENTICATION_SOURCE.toString(), "Origem da Autenticação"},
					{LdapConfigxRsrc.AUTHENTICATION_SOURCES.toString(), "Fontes de Autenticação"},
					{LdapConfigxRsrc.AUTH_CONFIG_PATH_SELECT_TIP.toString(),
							"Selecione o caminho do arquivo de configuração de autorização"},
					{LdapConfigxRsrc.AUTH_SERVER_CERTIFICATE.toString(), "Servidor de autenticação em {0}"},
					{LdapConfigxRsrc.AUTH_SOURCE_ID.toString(), "ID da Fonte de Autenticação"}, {
					LdapConfigxRsrc.AUTH_SOURCE_TOOLTIP.toString(),
					"Configuração de uma fonte de autenticação específica. PADRÃO será usado se não houver configuração específica para uma fonte de autenticação."},
					{LdapConfigxRsrc.BACK.toString(), "Voltar"}, {
					LdapConfigxRsrc.BASICADVANCEDMENU.toString(),
					"1)Opções Básicas 2)Opções Avançadas 3)Sair: [1]"}, {
					LdapConfigxRsrc.BASIC_CONFIGURATION.toString(), "Configuração Básica"}, {
					LdapConfigxRsrc.CANCEL.toString(), "Cancelar"}, {
					LdapConfigxRsrc.CANNOT_BE_ALL_WHITESPACE.toString(), "{0} não pode ser tudo de espaço em branco."},
					{LdapConfigxRsrc.CANNOT_BE_EMPTY.toString(), "{0} não pode ficar vazio(a)."},
					{LdapConfigxRsrc.CA_CERT.toString(), "Certificado de CA"},
					{LdapConfigxRsrc.CEF_SERVER_CERTIFICATE.toString(), "Servidor de auditoria em {0}"},
					{LdapConfigxRsrc.CERT_ALT_NAME.toString(), "Nome alternativo:"},
					{LdapConfigxRsrc.CERT_ALT_NAME_TEMPLATE.toString(), "{0}:{1}"}, {
					LdapConfigxRsrc.CERT_CHAIN_QUESTION_ACCEPT.toString(),
					"Aceitar esta cadeia de certificação?"}, {LdapConfigxRsrc.CERT_ISSUER.toString(), "Emissor:"}, {
					LdapConfigxRsrc.CERT_QUESTION_ACCEPT.toString(), "Aceitar este certificado?"}, {
					LdapConfigxRsrc.CERT_SERIAL_NUMBER.toString(), "Número de série:"}, {
					LdapConfigxRsrc.CERT_SHA_1_FINGERPRINT.toString(), "Impressão digital SHA-1:"}, {
					LdapConfigxRsrc.CERT_SHA_256_FINGERPRINT.toString(), "Impressão digital SHA-256:"}, {
					LdapConfigxRsrc.CERT_SIG.toString(), "Assinatura:"},
					{LdapConfigxRsrc.CERT_SIG_ALG.toString(), "Algoritmo de autenticação:"}, {
					LdapConfigxRsrc.CERT_SUBJECT_NAME.toString(), "Assunto:"},
					{LdapConfigxRsrc.CERT_VALID_FROM.toString(), "Válido de:"}, {
					LdapConfigxRsrc.CERT_VALID_FROM_NOT_YET.toString(), "{0} (AINDA NÃO É VÁLIDO)"}, {
					LdapConfigxRsrc.CERT_VALID_TO.toString(), "Válido até:"}, {
					LdapConfigxRsrc.CERT_VALID_TO_EXPIRED.toString(), "{0} (EXPIRADO)"},
					{LdapConfigxRsrc.CERT_VALUE_ELLIPSIS.toString(), "{0}...{1}"}, {
					LdapConfigxRsrc.COMMON_CONFIGURATION.toString(), "Configuração Comum"}, {
					LdapConfigxRsrc.COMPLIANCE_ADMIN_ERR.toString(), "Erro do Administrador de Conformidade"}, {
					LdapConfigxRsrc.COMPLIANCE_ADMIN_SELECT_TIP.toString(),
					"Selecione um administrador de conformidade"}, {
					LdapConfigxRsrc.COMP_ADMIN_ERR.toString(), "Erro do Administrador de Conformidade."}, {
					LdapConfigxRsrc.COMP_ADMIN_TIP.toString(), "Administrador de Segurança de Conformidade"},
					{LdapConfigxRsrc.COM_NORBEREN_WORKFLOW.toString(), "Mecanismo de Workflow"}, {
					LdapConfigxRsrc.COM_RALTAREX_AUDIT.toString(), "Certificado e Chave de Assinatura Digital do Sentinel"},
					{LdapConfigxRsrc.COM_RALTAREX_AUDIT_CEF.toString(), "Auditoria CEF"},
					{LdapConfigxRsrc.COM_RALTAREX_AUDIT_CEF_DESC.toString(), "Configurações de auditoria CEF"},
					{LdapConfigxRsrc.COM_RALTAREX_AUDIT_CEF_GROUP.toString(), "Configurações de auditoria"},
					{LdapConfigxRsrc.COM_RALTAREX_AUDIT_DESC.toString(),
							"Configurações do par de chaves de auditoria."}, {LdapConfigxRsrc.COM_RALTAREX_AUTH.toString(),
							"Autenticação"},
					{LdapConfigxRsrc.COM_RALTAREX_AUTH_AM_AUTO_OAUTH2.toString(),
							"Configuração do Access Manager OAuth 2.0"},
					{LdapConfigxRsrc.COM_RALTAREX_AUTH_AM_AUTO_OAUTH2_CONSOLE_ADMIN.toString(), "DN do Administrador"},
					{LdapConfigxRsrc.COM_RALTAREX_AUTH_AM_AUTO_OAUTH2_CONSOLE_ADMIN_DESC.toString(),
							"Insira o DN do LDAP de um administrador do console do Access Manager."},
					{LdapConfigxRsrc.COM_RALTAREX_AUTH_AM_AUTO_OAUTH2_CONSOLE_HOST.toString(), "Host do console"},
					{LdapConfigxRsrc.COM_RALTAREX_AUTH_AM_AUTO_OAUTH2_CONSOLE_HOST_DESC.toString(),
							"Insira o identificador de host (nome ou endereço) do console do Access Manager."},
					{LdapConfigxRsrc.COM_RALTAREX_AUTH_AM_AUTO_OAUTH2_CONSOLE_PASSWORD.toString(),
							"Senha do administrador"},
					{LdapConfigxRsrc.COM_RALTAREX_AUTH_AM_AUTO_OAUTH2_CONSOLE_PASSWORD_DESC.toString(),
							"Insira a senha de um administrador do console do Access Manager."},
					{LdapConfigxRsrc.COM_RALTAREX_AUTH_AM_AUTO_OAUTH2_CONSOLE_PORT.toString(), "Porta do console"},
					{LdapConfigxRsrc.COM_RALTAREX_AUTH_AM_AUTO_OAUTH2_CONSOLE_PORT_DESC.toString(),
							"Insira o número da porta TCP do console do Access Manager."},
					{LdapConfigxRsrc.COM_RALTAREX_AUTH_AM_AUTO_OAUTH2_CONSOLE_UPDATE_IDP.toString(), "Atualizar IDP"},
					{LdapConfigxRsrc.COM_RALTAREX_AUTH_AM_AUTO_OAUTH2_CONSOLE_UPDATE_IDP_DESC.toString(),
							"Selecione para atualizar (recarregar) a configuração de IDP do Access Manager após a conclusão."},
					{LdapConfigxRsrc.COM_RALTAREX_AUTH_AM_AUTO_OAUTH2_CREDENTIALS.toString(), "Administrador do OAuth 2.0"},
					{LdapConfigxRsrc.COM_RALTAREX_AUTH_AM_AUTO_OAUTH2_DESC.toString(),
							"Inserir informações de conexão e autenticação para configurar o Access Manager OAuth 2.0"},
					{LdapConfigxRsrc.COM_RALTAREX_AUTH_AM_AUTO_OAUTH2_OAUTH2_ADMIN.toString(), "DN do Administrador"},
					{LdapConfigxRsrc.COM_RALTAREX_AUTH_AM_AUTO_OAUTH2_OAUTH2_ADMIN_DESC.toString(),
							"Insira o DN do LDAP de um usuário IDP do Access Manager que recebeu a função NAM_OAUTH2_ADMIN."},
					{LdapConfigxRsrc.COM_RALTAREX_AUTH_AM_AUTO_OAUTH2_OAUTH2_PASSWORD.toString(),
							"Senha do administrador"},
					{LdapConfigxRsrc.COM_RALTAREX_AUTH_AM_AUTO_OAUTH2_OAUTH2_PASSWORD_DESC.toString(),
							"Insira a senha do administrador especificado acima."}, {
					LdapConfigxRsrc.COM_RALTAREX_AUTH_CONFIG.toString(), "Configuração de Autenticação"}, {
					LdapConfigxRsrc.COM_RALTAREX_AUTH_CONFIG_DESC.toString(), "Configurações de autenticação"},
					{LdapConfigxRsrc.COM_RALTAREX_AUTH_DESC.toString(), "Configurações de autenticação"},
					{LdapConfigxRsrc.COM_RALTAREX_AUTH_KEYS.toString(), "Chaves de Autenticação"},
					{LdapConfigxRsrc.COM_RALTAREX_AUTH_NAM_AUTOSAML2.toString(),
							"Configuração Automática do Access Manager do SAML2"}, {
					LdapConfigxRsrc.COM_RALTAREX_AUTH_NAM_AUTOSAML2_NAM_ADMINCONSOLE.toString(), "Console Administrativo"},
					{LdapConfigxRsrc.COM_RALTAREX_AUTH_NAM_AUTOSAML2_NAM_CREDENTIALS.toString(),
							"Credenciais de Administrador do Access Manager"},
					{LdapConfigxRsrc.COM_RALTAREX_AUTH_NAM_AUTOSAML2_NAM_CREDENTIALS_PASSWORD.toString(), "Senha"},
					{LdapConfigxRsrc.COM_RALTAREX_AUTH_NAM_AUTOSAML2_NAM_CREDENTIALS_USERNAME.toString(), "Nome de Usuário"},
					{LdapConfigxRsrc.COM_RALTAREX_AUTH_NAM_AUTOSAML2_NAM_TRUST_NAME.toString(), "Nome de exibição"},
					{LdapConfigxRsrc.COM_RALTAREX_AUTH_NAM_AUTOSAML2_NAM_TRUST_NAME_HEADER.toString(),
							"Nome de Exibição Exclusivo para Relacionamento de Confiança entre Access Manager/Servidor de Autenticação"},
					{LdapConfigxRsrc.COM_RALTAREX_AUTH_NAM_AUTOSAML2_OSP_CREDENTIALS.toString(),
							"Credenciais de Administrador do Servidor de Autenticação"},
					{LdapConfigxRsrc.COM_RALTAREX_AUTH_NAM_AUTOSAML2_OSP_CREDENTIALS_PASSWORD.toString(), "Senha"},
					{LdapConfigxRsrc.COM_RALTAREX_AUTH_NAM_AUTOSAML2_OSP_CREDENTIALS_USERNAME.toString(),
							"Nome de usuário (Normalmente: uaadmin ou iacadmin)"},
					{LdapConfigxRsrc.COM_RALTAREX_AUTH_SERVER.toString(), "Servidor de Autenticação"},
					{LdapConfigxRsrc.COM_RALTAREX_AUTH_SERVER_DESC.toString(),
							"Configurações de conexão do servidor de autenticação"},
					{LdapConfigxRsrc.COM_RALTAREX_CLIENTS.toString(), "Clientes SSO do IDM"},
					{LdapConfigxRsrc.COM_RALTAREX_CLIENTS_DESC.toString(),
							"Configurações de cliente SSO do Identity Manager"},
					{LdapConfigxRsrc.COM_RALTAREX_CONTAINERS_DESC.toString(), "Configurações do objeto Container."},
					{LdapConfigxRsrc.COM_RALTAREX_CX.toString(), "Cliente de Solicitação"},
					{LdapConfigxRsrc.COM_RALTAREX_DCSDRV.toString(), "Driver DCS"},
					{LdapConfigxRsrc.COM_RALTAREX_EMAIL_SERVER_CONFIG.toString(),
							"Configuração do Servidor de Correio Eletrônico"}, {
					LdapConfigxRsrc.COM_RALTAREX_EMAIL_SERVER_CONFIG_DESC.toString(), "Configurações do servidor de e-mail."},
					{LdapConfigxRsrc.COM_RALTAREX_EWF.toString(), "Workflow Externo"},
					{LdapConfigxRsrc.COM_RALTAREX_FORMS.toString(), "Formulários"},
					{LdapConfigxRsrc.COM_RALTAREX_FORM_BUILDER.toString(), "Cliente Form Builder"}, {
					LdapConfigxRsrc.COM_RALTAREX_IAC_BOOTSTRAPADMIN.toString(), "Admin de boot do Identity Governance"}, {
					LdapConfigxRsrc.COM_RALTAREX_IAC_BOOTSTRAPADMIN_DESC.toString(),
					"Insira ou selecione o DN do LDAP do usuário para agir como administrador de boot do Identity Governance."},
					{LdapConfigxRsrc.COM_RALTAREX_IAC_BOOTSTRAPADMIN_LABEL.toString(), "Nome de Usuário"},
					{LdapConfigxRsrc.COM_RALTAREX_IAC_BOOTSTRAPADMIN_LABEL_DESC.toString(),
							"Especifique o nome de usuário do administrador de boot."}, {
					LdapConfigxRsrc.COM_RALTAREX_IAC_BOOTSTRAPADMIN_LDAP_LABEL.toString(), "DN do Usuário"}, {
					LdapConfigxRsrc.COM_RALTAREX_IAC_BOOTSTRAPADMIN_LDAP_LABEL_DESC.toString(),
					"Selecione ou insira o DN de um usuário LDAP que agirá como administrador de boot."},
					{LdapConfigxRsrc.COM_RALTAREX_IAC_CLIENT.toString(), "Clientes SSO do IG"}, {
					LdapConfigxRsrc.COM_RALTAREX_IAC_CLIENT_DESC.toString(),
					"Configurações de clientes SSO do Identity Governance"},
					{LdapConfigxRsrc.COM_RALTAREX_IAC_DC_SERVER.toString(), "Serviço de Conectividade de Dados"},
					{LdapConfigxRsrc.COM_RALTAREX_IAC_DTP_SERVER.toString(),
							"Serviço de Transformação e Processamento de Dados"}, {
					LdapConfigxRsrc.COM_RALTAREX_IAC_EDIT_BOOTSTRAPADMIN_AUTHSRC.toString(), "Usuário LDAP"}, {
					LdapConfigxRsrc.COM_RALTAREX_IAC_EDIT_BOOTSTRAPADMIN_AUTHSRC_DESC.toString(),
					"Especifique ou selecione um usuário LDAP para agir como administrador de boot."},
					{LdapConfigxRsrc.COM_RALTAREX_IAC_EDIT_BOOTSTRAPADMIN_PASSWORD.toString(), "Senha"}, {
					LdapConfigxRsrc.COM_RALTAREX_IAC_EDIT_BOOTSTRAPADMIN_PASSWORD_DESC.toString(),
					"Especifique a senha do administrador de boot."},
					{LdapConfigxRsrc.COM_RALTAREX_IAC_GENERAL_SERVICE.toString(), "Serviço Geral"},
					{LdapConfigxRsrc.COM_RALTAREX_IAC_IAC.toString(),
							"Cliente do Utilitário do Identity Governance"},
					{LdapConfigxRsrc.COM_RALTAREX_IAC_IG.toString(), "Cliente do Identity Governance"},
					{LdapConfigxRsrc.COM_RALTAREX_IAC_WF_SERVER.toString(), "Serviço de Workflow"},
					{LdapConfigxRsrc.COM_RALTAREX_IDENTITY_VAULT_CERTS.toString(), "Certificados do Identity Vault"},
					{LdapConfigxRsrc.COM_RALTAREX_IDENTITY_VAULT_CERTS_DESC.toString(),
							"Configurações de certificado do Identity Vault."},
					{LdapConfigxRsrc.COM_RALTAREX_IDENTITY_VAULT_DNS_ADVANCED.toString(), "DNs do Identity Vault"},
					{LdapConfigxRsrc.COM_RALTAREX_IDENTITY_VAULT_DNS_ADVANCED_DESC.toString(),
							"Configurações de nome exclusivo do Identity Vault."},
					{LdapConfigxRsrc.COM_RALTAREX_IDENTITY_VAULT_GROUPS.toString(), "Grupos de Usuários do Identity Vault"},
					{LdapConfigxRsrc.COM_RALTAREX_IDENTITY_VAULT_GROUPS_DESC.toString(),
							"Configurações de objeto Grupo do Identity Vault."},
					{LdapConfigxRsrc.COM_RALTAREX_IDENTITY_VAULT_SETTINGS.toString(), "Configurações do Identity Vault"},
					{LdapConfigxRsrc.COM_RALTAREX_IDENTITY_VAULT_SETTINGS_DESC.toString(),
							"Configurações do Identity Vault."},
					{LdapConfigxRsrc.COM_RALTAREX_IDENTITY_VAULT_USERS.toString(),
							"Identidade do Usuário do Identity Vault"},
					{LdapConfigxRsrc.COM_RALTAREX_IDENTITY_VAULT_USERS_DESC.toString(),
							"Configurações de objeto Usuário do Identity Vault."},
					{LdapConfigxRsrc.COM_RALTAREX_IDMADMIN.toString(), "Administrador"},
					{LdapConfigxRsrc.COM_RALTAREX_IDMDASH.toString(), "Painel"},
					{LdapConfigxRsrc.COM_RALTAREX_IDMDCS.toString(), "Driver do Serviço de Coleção de Dados"},
					{LdapConfigxRsrc.COM_RALTAREX_IDMENGINE.toString(), "Mecanismo"}, {
					LdapConfigxRsrc.COM_RALTAREX_IDM_AS_RESTRICT_TO_CONTEXTS.toString(),
					"Restringir fontes de autenticação aos contextos"},
					{LdapConfigxRsrc.COM_RALTAREX_IDM_AUDIT_CEF_TLS_KEYSTORE.toString(),
							"Arquivo de keystore do Identity Manager"}, {
					LdapConfigxRsrc.COM_RALTAREX_IDM_AUDIT_CEF_TLS_KEYSTORE_DESC.toString(),
					"Insira ou selecione um arquivo de keystore Java que contenha o par de chaves para autenticação de cliente TLS."},
					{LdapConfigxRsrc.COM_RALTAREX_IDM_AUDIT_CEF_TLS_KEYSTORE_PASSWORD.toString(),
							"Senha de keystore do Identity Manager"}, {
					LdapConfigxRsrc.COM_RALTAREX_IDM_AUDIT_CEF_TLS_KEYSTORE_PASSWORD_DESC.toString(),
					"Digite a senha para o arquivo de keystore Java."},
					{LdapConfigxRsrc.COM_RALTAREX_IDM_FORGOT_PWD_RETURN_URL_DESC.toString(),
							"Link de Retorno de Senha Esquecida"},
					{LdapConfigxRsrc.COM_RALTAREX_IDM_FORGOT_PWD_SERVICE_URL.toString(),
							"URL do Serviço Web Senha Esquecida"},
					{LdapConfigxRsrc.COM_RALTAREX_IDM_FORGOT_PWD_SERVICE_URL_DESC.toString(),
							"URL do Serviço Web Senha Esquecida; por exemplo, https://idmhost:sslport/idm/pwdmgt/service"},
					{LdapConfigxRsrc.COM_RALTAREX_IDM_FORGOT_PWD_URL.toString(), "Link de Senha Esquecida"}, {
					LdapConfigxRsrc.COM_RALTAREX_IDM_FORGOT_PWD_URL_DESC.toString(),
					"Link de Senha Esquecida; por exemplo, http://pwdmgthost:port/pwdmgtwar/jsps/pwdmgt/ForgotPassword.jsp ou ./jsps/pwdmgt/ForgotPassword.jsp"},
					{LdapConfigxRsrc.COM_RALTAREX_IDM_OSP_AS_ADMINS_CONTAINER_DN.toString(), "DN LDAP do Container de Admins"},
					{LdapConfigxRsrc.COM_RALTAREX_IDM_OSP_AS_ADMINS_CONTAINER_DN_DESC.toString(),
							"DN LDAP do container do eDirectory com objetos Usuário admin"}, {
					LdapConfigxRsrc.COM_RALTAREX_IDM_OSP_AS_DUPLICATE_RESOLUTION_NAMING_ATTR.toString(),
					"Atributo de nomeação de resolução duplicado"},
					{LdapConfigxRsrc.COM_RALTAREX_IDM_OSP_EDIT_AM_CONFIGURE_NOW.toString(),
							"Configurar o Access Manager agora"}, {
					LdapConfigxRsrc.COM_RALTAREX_IDM_OSP_EDIT_AM_CONFIGURE_NOW_DESC.toString(),
					"Selecione para configurar as definições necessárias do Access Manager OAuth 2.0."},
					{LdapConfigxRsrc.COM_RALTAREX_IDM_OSP_EDIT_HOST.toString(),
							"Identificador do host do servidor OAuth"},
					{LdapConfigxRsrc.COM_RALTAREX_IDM_OSP_EDIT_IS_ACCESS_MANAGER.toString(),
							"Access Manager é o provedor de OAuth"}, {
					LdapConfigxRsrc.COM_RALTAREX_IDM_OSP_EDIT_IS_ACCESS_MANAGER_DESC.toString(),
					"Selecione essa opção se o Access Manager tiver que ser o provedor de OAuth (em vez de usar o OSP em bundle)."},
					{LdapConfigxRsrc.COM_RALTAREX_IDM_OSP_EDIT_IS_REVERSE_PROXY.toString(),
							"Acessar por proxy reverso"}, {
					LdapConfigxRsrc.COM_RALTAREX_IDM_OSP_EDIT_IS_REVERSE_PROXY_DESC.toString(),
					"Selecione esta opção se o provedor OAuth for acessado por meio de proxy reverso."},
					{LdapConfigxRsrc.COM_RALTAREX_IDM_OSP_EDIT_NAAF_CREATE_ENDPOINT.toString(),
							"Criar novo endpoint"},
					{LdapConfigxRsrc.COM_RALTAREX_IDM_OSP_EDIT_NAAF_CREATE_ENDPOINT_DESC.toString(),
							"Crie um novo endpoint para uso da autenticação de segundo fator."},
					{LdapConfigxRsrc.COM_RALTAREX_IDM_OSP_EDIT_NAAF_ENDPOINT_DESCRIPTION.toString(), "Descrição"},
					{LdapConfigxRsrc.COM_RALTAREX_IDM_OSP_EDIT_NAAF_ENDPOINT_DESCRIPTION_DESC.toString(),
							"Descrição do novo endpoint usado para identificar o endpoint nas páginas de administração do Advanced Authentication."},
					{LdapConfigxRsrc.COM_RALTAREX_IDM_OSP_EDIT_NAAF_ENDPOINT_NAME.toString(), "Nome"}, {
					LdapConfigxRsrc.COM_RALTAREX_IDM_OSP_EDIT_NAAF_ENDPOINT_NAME_DESC.toString(),
					"Nome do novo endpoint usado para identificar o endpoint nas páginas de administração do Advanced Authentication."},
					{LdapConfigxRsrc.COM_RALTAREX_IDM_OSP_EDIT_NAAF_HIDE_EXPRESSION.toString(),
							"Todos os usuários, o tempo todo"},
					{LdapConfigxRsrc.COM_RALTAREX_IDM_OSP_EDIT_NAAF_HIDE_EXPRESSION_DESC.toString(),
							"Desmarque essa caixa para definir as condições nas quais a autenticação do segundo fator será necessária."},
					{LdapConfigxRsrc.COM_RALTAREX_IDM_OSP_EDIT_NAAF_METHODS.toString(), "Métodos disponíveis"},
					{LdapConfigxRsrc.COM_RALTAREX_IDM_OSP_EDIT_NAAF_METHODS_DESC.toString(),
							"Selecione os métodos de autenticação que devem ser habilitados e defina as prioridades de forma que os usuários inscritos em mais de um método utilizem aquele com a maior prioridade."},
					{LdapConfigxRsrc.COM_RALTAREX_IDM_OSP_EDIT_OAUTH_KEYSTORE_CARDINALITY.toString(), "Total de keystores"},
					{LdapConfigxRsrc.COM_RALTAREX_IDM_OSP_EDIT_OAUTH_KEYSTORE_CARDINALITY_DESC.toString(),
							"Escolha se deseja usar um único ou vários arquivos de keystore e se deseja inserir um par de chaves (não recomendado) ou vários pares de chaves (recomendado)"},
					{LdapConfigxRsrc.COM_RALTAREX_IDM_OSP_EDIT_PORT.toString(), "Porta TCP do servidor OAuth"},
					{LdapConfigxRsrc.COM_RALTAREX_IDM_OSP_EDIT_REVERSE_PROXY_AUTO_URLS.toString(),
							"Obter URLs do OAuth frontal dinamicamente"}, {
					LdapConfigxRsrc.COM_RALTAREX_IDM_OSP_EDIT_REVERSE_PROXY_AUTO_URLS_DESC.toString(),
					"Selecione esta opção se os aplicativos Web obterão os URLs para acesso do browser ao provedor OAuth automaticamente por meio dos metadados obtidos do provedor pelo proxy reverso."},
					{LdapConfigxRsrc.COM_RALTAREX_IDM_OSP_EDIT_REVERSE_PROXY_DOMAIN.toString(), "Domínio do proxy reverso"},
					{LdapConfigxRsrc.COM_RALTAREX_IDM_OSP_EDIT_REVERSE_PROXY_DOMAIN_DESC.toString(),
							"Insira o nome de domínio da interface do proxy reverso pela qual o provedor OAuth é acessado."},
					{LdapConfigxRsrc.COM_RALTAREX_IDM_OSP_EDIT_REVERSE_PROXY_INTERFACE_HOST.toString(),
							"Identificador do host para solicitações por proxy"}, {
					LdapConfigxRsrc.COM_RALTAREX_IDM_OSP_EDIT_REVERSE_PROXY_INTERFACE_HOST_DESC.toString(),
					"Insira o nome ou endereço da interface pela qual as solicitações encaminhadas pelo proxy reverso são recebidas."},
					{LdapConfigxRsrc.COM_RALTAREX_IDM_OSP_EDIT_REVERSE_PROXY_INTERFACE_PORT.toString(),
							"Porta para solicitações por proxy"}, {
					LdapConfigxRsrc.COM_RALTAREX_IDM_OSP_EDIT_REVERSE_PROXY_INTERFACE_PORT_DESC.toString(),
					"Insira a porta TCP da interface pela qual as solicitações encaminhadas pelo proxy reverso são recebidas."},
					{LdapConfigxRsrc.COM_RALTAREX_IDM_OSP_EDIT_REVERSE_PROXY_INTERFACE_TLS.toString(),
							"Solicitações por Proxy usam TLS"}, {
					LdapConfigxRsrc.COM_RALTAREX_IDM_OSP_EDIT_REVERSE_PROXY_INTERFACE_TLS_DESC.toString(),
					"Selecione esta opção se o proxy reverso encaminhar solicitações usando TLS."},
					{LdapConfigxRsrc.COM_RALTAREX_IDM_OSP_EDIT_REVERSE_PROXY_PORT.toString(), "Porta do proxy reverso"},
					{LdapConfigxRsrc.COM_RALTAREX_IDM_OSP_EDIT_REVERSE_PROXY_PORT_DESC.toString(),
							"Insira a porta TCP da interface do proxy reverso pela qual o provedor OAuth é acessado."},
					{LdapConfigxRsrc.COM_RALTAREX_IDM_OSP_EDIT_REVERSE_PROXY_SEPARATE_INTERFACE.toString(),
							"Permitir também acesso sem proxy"}, {
					LdapConfigxRsrc.COM_RALTAREX_IDM_OSP_EDIT_REVERSE_PROXY_SEPARATE_INTERFACE_DESC
							.toString(),
							"Selecione esta opção se o Tomcat foi configurado com uma interface separada à qual as solicitações por proxy são encaminhadas."},
					{LdapConfigxRsrc.COM_RALTAREX_IDM_OSP_EDIT_REVERSE_PROXY_TLS.toString(),
							"Proxy reverso usa TLS"}, {
					LdapConfigxRsrc.COM_RALTAREX_IDM_OSP_EDIT_REVERSE_PROXY_TLS_DESC.toString(),
					"Selecione esta opção se a interface do proxy reverso pela qual o provedor OAuth é acessado está usando TLS."},
					{LdapConfigxRsrc.COM_RALTAREX_IDM_OSP_EDIT_USE_SSL.toString(), "O servidor OAuth usa TLS"},
					{LdapConfigxRsrc.COM_RALTAREX_IDM_OSP_EXTRA_ATTRS.toString(),
							"Atributos LDAP adicionais mapeados"}, {
					LdapConfigxRsrc.COM_RALTAREX_IDM_OSP_EXTRA_ATTRS_DESC.toString(),
					"Insira uma lista separada por vírgulas dos atributos LDAP de adição que deverão ser fornecidos pelo provedor de OAuth para o Identity Governance como parte do processo de autenticação."},
					{LdapConfigxRsrc.COM_RALTAREX_IDM_OSP_FILEAUTHSRC_PATH.toString(), "Nome e caminho do arquivo"},
					{LdapConfigxRsrc.COM_RALTAREX_IDM_OSP_FILEAUTHSRC_PATH_DESC.toString(),
							"Insira ou selecione o nome e caminho do arquivo CSV com o admin de boot."},
					{LdapConfigxRsrc.COM_RALTAREX_IDM_OSP_LDAP_ADMIN_DN.toString(), "Administrador do Identity Vault"}, {
					LdapConfigxRsrc.COM_RALTAREX_IDM_OSP_LDAP_ADMIN_DN_DESC.toString(),
					"Administrador do Identity Vault, ex. cn=admin,ou=sa,o=system"},
					{LdapConfigxRsrc.COM_RALTAREX_IDM_OSP_LDAP_ADMIN_PWD.toString(),
							"Senha do Administrador do Identity Vault"},
					{LdapConfigxRsrc.COM_RALTAREX_IDM_OSP_LDAP_ADMIN_PWD_DESC.toString(),
							"Senha do administrador do Identity Vault"}, {
					LdapConfigxRsrc.COM_RALTAREX_IDM_OSP_LOGIN_CAPTCHA_ATTEMPTS_BEFORE_REQUIRED.toString(),
					"Número de tentativas antes de ser obrigatório"}, {
					LdapConfigxRsrc.COM_RALTAREX_IDM_OSP_LOGIN_CAPTCHA_ATTEMPTS_BEFORE_REQUIRED_DESC.toString(),
					"Digite o número de tentativas de entrada com falha antes de o reCAPTCHA ser obrigatório. Zero significa sempre obrigatório."},
					{LdapConfigxRsrc.COM_RALTAREX_IDM_OSP_LOGIN_CAPTCHA_EDIT_RECAPTCHA_ENABLED.toString(),
							"Habilitar reCAPTCHA"}, {
					LdapConfigxRsrc.COM_RALTAREX_IDM_OSP_LOGIN_CAPTCHA_EDIT_RECAPTCHA_ENABLED_DESC.toString(),
					"Selecione este item para habilitar reCAPTCHA na página de entrada."},
					{LdapConfigxRsrc.COM_RALTAREX_IDM_OSP_LOGIN_CAPTCHA_RECAPTCHA_PRIVATE_KEY.toString(), "Chave privada"},
					{LdapConfigxRsrc.COM_RALTAREX_IDM_OSP_LOGIN_CAPTCHA_RECAPTCHA_PRIVATE_KEY_DESC.toString(),
							"Digite o valor da chave privada do reCAPTCHA obtido do site Google reCAPTCHA."},
					{LdapConfigxRsrc.COM_RALTAREX_IDM_OSP_LOGIN_CAPTCHA_RECAPTCHA_PUBLIC_KEY.toString(), "Chave do site"},
					{LdapConfigxRsrc.COM_RALTAREX_IDM_OSP_LOGIN_CAPTCHA_RECAPTCHA_PUBLIC_KEY_DESC.toString(),
							"Digite o valor da chave do site do reCAPTCHA obtido do site Google reCAPTCHA."}, {
					LdapConfigxRsrc.COM_RALTAREX_IDM_OSP_LOGIN_KRB_CAPTCHA_EDIT_RECAPTCHA_ENABLED.toString(),
					"Habilitar reCAPTCHA de fallback"}, {
					LdapConfigxRsrc.COM_RALTAREX_IDM_OSP_LOGIN_KRB_CAPTCHA_EDIT_RECAPTCHA_ENABLED_DESC.toString(),
					"Selecione este item para habilitar reCAPTCHA com nome/senha de fallback quando não for possível usar Kerberos."},
					{LdapConfigxRsrc.COM_RALTAREX_IDM_OSP_LOGIN_KRB_MAPPING_ATTR.toString(),
							"Nome do atributo de mapeamento"}, {
					LdapConfigxRsrc.COM_RALTAREX_IDM_OSP_LOGIN_KRB_MAPPING_ATTR_DESC.toString(),
					"O nome do atributo do eDirectory com valor correspondente ao nome de usuário do Kerberos."},
					{LdapConfigxRsrc.COM_RALTAREX_IDM_OSP_LOGIN_METHOD.toString(), "Método"},
					{LdapConfigxRsrc.COM_RALTAREX_IDM_OSP_LOGIN_METHOD_DESC.toString(),
							"O método principal para usar na autenticação de usuários."},
					{LdapConfigxRsrc.COM_RALTAREX_IDM_OSP_LOGIN_METHOD_KRB.toString(), "Kerberos"},
					{LdapConfigxRsrc.COM_RALTAREX_IDM_OSP_LOGIN_METHOD_NP.toString(), "Nome e Senha"},
					{LdapConfigxRsrc.COM_RALTAREX_IDM_OSP_LOGIN_METHOD_SAML2.toString(), "SAML 2.0"},
					{LdapConfigxRsrc.COM_RALTAREX_IDM_OSP_LOGIN_SAML2_EDIT_COMBO_COPY_PASTE.toString(), "Copiar/Colar"},
					{LdapConfigxRsrc.COM_RALTAREX_IDM_OSP_LOGIN_SAML2_EDIT_COMBO_METADATA_URL.toString(), "URL"},
					{LdapConfigxRsrc.COM_RALTAREX_IDM_OSP_LOGIN_SAML2_EDIT_CONFIGURE_NAM.toString(),
							"Configurar o Access Manager ao sair"}, {
					LdapConfigxRsrc.COM_RALTAREX_IDM_OSP_LOGIN_SAML2_EDIT_CONFIGURE_NAM_DESC.toString(),
					"Selecione esta opção para configurar automaticamente uma definição do Provedor de Serviços SAML no Access Manager."},
					{LdapConfigxRsrc.COM_RALTAREX_IDM_OSP_LOGIN_SAML2_EDIT_METADATA_LOAD_ON_EXIT.toString(),
							"Carregar ao gravar"}, {
					LdapConfigxRsrc.COM_RALTAREX_IDM_OSP_LOGIN_SAML2_EDIT_METADATA_LOAD_ON_EXIT_DESC.toString(),
					"Selecione para carregar os metadados do URL e gravá-los na configuração ao sair deste aplicativo."},
					{LdapConfigxRsrc.COM_RALTAREX_IDM_OSP_LOGIN_SAML2_EDIT_METADATA_SOURCE.toString(),
							"Fonte de metadados"}, {
					LdapConfigxRsrc.COM_RALTAREX_IDM_OSP_LOGIN_SAML2_EDIT_METADATA_SOURCE_DESC.toString(),
					"Selecione a fonte dos metadados IDP. Carregue-os de um URL ou cole os metadados obtidos anteriormente."},
					{LdapConfigxRsrc.COM_RALTAREX_IDM_OSP_LOGIN_SAML2_MAPPING_ATTR.toString(),
							"Nome do atributo de mapeamento"}, {
					LdapConfigxRsrc.COM_RALTAREX_IDM_OSP_LOGIN_SAML2_MAPPING_ATTR_DESC.toString(),
					"O nome do atributo do eDirectory com valor correspondente ao valor obtido na declaração SAML."},
					{LdapConfigxRsrc.COM_RALTAREX_IDM_OSP_LOGIN_SAML2_METADATA.toString(), "Metadados IDP"}, {
					LdapConfigxRsrc.COM_RALTAREX_IDM_OSP_LOGIN_SAML2_METADATA_DESC.toString(),
					"Os metadados obtidos do IDP SAML 2.0."},
					{LdapConfigxRsrc.COM_RALTAREX_IDM_OSP_LOGIN_SAML2_METADATA_URL.toString(), "URL de Metadados"},
					{LdapConfigxRsrc.COM_RALTAREX_IDM_OSP_LOGIN_SAML2_METADATA_URL_DESC.toString(),
							"O URL do qual são obtidos os metadados IDP do SAML 2.0."},
					{LdapConfigxRsrc.COM_RALTAREX_IDM_OSP_LOGOUT_LANDING_PAGE.toString(),
							"Usar landing page de logout"}, {
					LdapConfigxRsrc.COM_RALTAREX_IDM_OSP_LOGOUT_LANDING_PAGE_DESC.toString(),
					"Se Kerberos for usado para autenticação e logout for selecionado, use uma landing page em vez de efetuar outro login imediatamente."},
					{LdapConfigxRsrc.COM_RALTAREX_IDM_OSP_LOGOUT_SAML2_EDIT_COMBO_EXTERNAL.toString(), "Externo"},
					{LdapConfigxRsrc.COM_RALTAREX_IDM_OSP_LOGOUT_SAML2_EDIT_COMBO_INTERNAL.toString(), "Interno"},
					{LdapConfigxRsrc.COM_RALTAREX_IDM_OSP_LOGOUT_SAML2_EDIT_COMBO_NONE.toString(), "Nenhum"},
					{LdapConfigxRsrc.COM_RALTAREX_IDM_OSP_LOGOUT_SAML2_LANDING_PAGE.toString(), "Landing page"}, {
					LdapConfigxRsrc.COM_RALTAREX_IDM_OSP_LOGOUT_SAML2_LANDING_PAGE_DESC.toString(),
					"Escolha se deseja usar uma landing page após o logout e, em caso afirmativo, se deseja usar uma página interna ou externa."},
					{LdapConfigxRsrc.COM_RALTAREX_IDM_OSP_LOGOUT_SAML2_LANDING_PAGE_URL.toString(), "URL"},
					{LdapConfigxRsrc.COM_RALTAREX_IDM_OSP_LOGOUT_SAML2_LANDING_PAGE_URL_DESC.toString(),
							"Digite o URL da landing page externa para a qual o browser será direcionado."}, {
					LdapConfigxRsrc.COM_RALTAREX_IDM_OSP_NAAF_ADMIN.toString(), "Administrador do Advanced Authentication"},
					{LdapConfigxRsrc.COM_RALTAREX_IDM_OSP_NAAF_ADMIN_DESC.toString(),
							"Configurações de Administrador do Advanced Authentication."},
					{LdapConfigxRsrc.COM_RALTAREX_IDM_OSP_NAAF_ADMIN_NAME.toString(), "Nome do admin (REPOSITÓRIO\\nome)"},
					{LdapConfigxRsrc.COM_RALTAREX_IDM_OSP_NAAF_ADMIN_NAME_DESC.toString(),
							"Nome do administrador do Advanced Authentication, incluindo o repositório."},
					{LdapConfigxRsrc.COM_RALTAREX_IDM_OSP_NAAF_ADMIN_PWD.toString(), "Senha do Admin"},
					{LdapConfigxRsrc.COM_RALTAREX_IDM_OSP_NAAF_ADMIN_PWD_DESC.toString(),
							"Senha de administrador do Advanced Authentication."},
					{LdapConfigxRsrc.COM_RALTAREX_IDM_OSP_NAAF_CLEANUP_INTERVAL.toString(),
							"Limpeza da sessão de logon (minutos)"},
					{LdapConfigxRsrc.COM_RALTAREX_IDM_OSP_NAAF_CLEANUP_INTERVAL_DESC.toString(),
							"Intervalo (em minutos) em que as sessões de logon ainda ativas do Advanced Authentication serão examinadas para vencimento e limpeza."},
					{LdapConfigxRsrc.COM_RALTAREX_IDM_OSP_NAAF_ENABLED.toString(),
							"Habilitar autenticação de dois fatores"},
					{LdapConfigxRsrc.COM_RALTAREX_IDM_OSP_NAAF_ENABLE_EXPRESSION.toString(),
							"Condição de Login do Usuário"},
					{LdapConfigxRsrc.COM_RALTAREX_IDM_OSP_NAAF_ENABLE_EXPRESSION_DESC.toString(),
							"Expressão para selecionar quando os usuários deverão informar um segundo fator de autenticação."},
					{LdapConfigxRsrc.COM_RALTAREX_IDM_OSP_NAAF_ENDPOINT.toString(),
							"Endpoint do Advanced Authentication"},
					{LdapConfigxRsrc.COM_RALTAREX_IDM_OSP_NAAF_ENDPOINT_ID.toString(), "Identificador"}, {
					LdapConfigxRsrc.COM_RALTAREX_IDM_OSP_NAAF_ENDPOINT_ID_DESC.toString(),
					"Identificador do endpoint conforme configurado na administração do Advanced Authentication."},
					{LdapConfigxRsrc.COM_RALTAREX_IDM_OSP_NAAF_ENDPOINT_SECRET.toString(), "Segredo"}, {
					LdapConfigxRsrc.COM_RALTAREX_IDM_OSP_NAAF_ENDPOINT_SECRET_DESC.toString(),
					"Segredo do endpoint conforme configurado na administração do Advanced Authentication."},
					{LdapConfigxRsrc.COM_RALTAREX_IDM_OSP_NAAF_EXPRESSION_GROUP.toString(),
							"Condições do Segundo Fator"}, {
					LdapConfigxRsrc.COM_RALTAREX_IDM_OSP_NAAF_EXPRESSION_GROUP_DESC.toString(),
					"Expressões para escolher quando será usada a autenticação do segundo fator."},
					{LdapConfigxRsrc.COM_RALTAREX_IDM_OSP_NAAF_HEARTBEAT_INTERVAL.toString(),
							"Intervalo de heartbeat (milissegundos)"},
					{LdapConfigxRsrc.COM_RALTAREX_IDM_OSP_NAAF_HEARTBEAT_INTERVAL_DESC.toString(),
							"Intervalo (em milissegundos) em que uma solicitação de heartbeat é enviada a um servidor do Advanced Authentication para verificar a disponibilidade."},
					{LdapConfigxRsrc.COM_RALTAREX_IDM_OSP_NAAF_IGNORE_CERT_SUBJECT.toString(), "Permitir certificado TLS de teste"},
					{LdapConfigxRsrc.COM_RALTAREX_IDM_OSP_NAAF_IGNORE_CERT_SUBJECT_DESC.toString(),
							"Ignore um assunto de certificado TLS inválido do servidor do Advanced Authentication. Isso apenas deve ser usado para configuração e teste iniciais."},
					{LdapConfigxRsrc.COM_RALTAREX_IDM_OSP_NAAF_KRB_ENABLED.toString(),
							"Habilitar autenticação de dois fatores com fallback"}, {
					LdapConfigxRsrc.COM_RALTAREX_IDM_OSP_NAAF_KRB_ENABLED_DESC.toString(),
					"Use a autenticação de dois fatores com nome/senha de fallback quando não for possível usar Kerberos."},
					{LdapConfigxRsrc.COM_RALTAREX_IDM_OSP_NAAF_METHOD_ATTR_TEMPLATE.toString(), "Nome do atributo: {0}"},
					{LdapConfigxRsrc.COM_RALTAREX_IDM_OSP_NAAF_METHOD_BUTTON_DOWN.toString(), "Reduzir prioridade"},
					{LdapConfigxRsrc.COM_RALTAREX_IDM_OSP_NAAF_METHOD_BUTTON_UP.toString(), "Aumentar prioridade"},
					{LdapConfigxRsrc.COM_RALTAREX_IDM_OSP_NAAF_METHOD_ENABLED_HEADER.toString(), "Habilitado"},
					{LdapConfigxRsrc.COM_RALTAREX_IDM_OSP_NAAF_METHOD_GROUP.toString(),
							"Métodos de Autenticação do Segundo Fator"},
					{LdapConfigxRsrc.COM_RALTAREX_IDM_OSP_NAAF_METHOD_NAME_HEADER.toString(), "Método"},
					{LdapConfigxRsrc.COM_RALTAREX_IDM_OSP_NAAF_METHOD_PARAMETER_HEADER.toString(),
							"Parâmetros de Método"},
					{LdapConfigxRsrc.COM_RALTAREX_IDM_OSP_NAAF_METHOD_POLLING_INTERVAL_NO_POLLING.toString(),
							"Não fazer poll"},
					{LdapConfigxRsrc.COM_RALTAREX_IDM_OSP_NAAF_METHOD_POLLING_INTERVAL_TEMPLATE.toString(),
							"Intervalo de polling: {0} segundos"},
					{LdapConfigxRsrc.COM_RALTAREX_IDM_OSP_NAAF_REPOSITORY.toString(),
							"Repositório de Usuários do Advanced Authentication"}, {
					LdapConfigxRsrc.COM_RALTAREX_IDM_OSP_NAAF_REPOSITORY_DESC.toString(),
					"Configurações de Repositório de Usuários do Advanced Authentication."},
					{LdapConfigxRsrc.COM_RALTAREX_IDM_OSP_NAAF_REPOSITORY_NAME.toString(),
							"Nome do repositório de usuários"}, {
					LdapConfigxRsrc.COM_RALTAREX_IDM_OSP_NAAF_REPOSITORY_NAME_DESC.toString(),
					"Nome do repositório de usuários do Advanced Authentication que foi mapeado para o Identity Vault."},
					{LdapConfigxRsrc.COM_RALTAREX_IDM_OSP_NAAF_SERVERS.toString(), "Servidores"},
					{LdapConfigxRsrc.COM_RALTAREX_IDM_OSP_NAAF_SERVERS_GROUP.toString(),
							"Servidores do Advanced Authentication"}, {
					LdapConfigxRsrc.COM_RALTAREX_IDM_OSP_NAAF_SERVERS_GROUP_DESC.toString(),
					"Configuração de Servidor ou Cluster do Advanced Authentication."},
					{LdapConfigxRsrc.COM_RALTAREX_IDM_OSP_NAAF_SHOW_TUNING.toString(),
							"Mostrar parâmetros de ajuste"},
					{LdapConfigxRsrc.COM_RALTAREX_IDM_OSP_NAAF_SHOW_TUNING_DESC.toString(),
							"Mostre os parâmetros de ajuste para controlar a interação com o servidor ou cluster do Advanced Authentication."},
					{LdapConfigxRsrc.COM_RALTAREX_IDM_OSP_OAUTH_ACCESSTOKENTTL.toString(),
							"Vida útil do token de acesso (segundos)"},
					{LdapConfigxRsrc.COM_RALTAREX_IDM_OSP_OAUTH_ACCESSTOKENTTL_DESC.toString(),
							"Duração da validade de um token de acesso OAuth, em segundos."},
					{LdapConfigxRsrc.COM_RALTAREX_IDM_OSP_OAUTH_ENCRYPTING_KEYSTORE_EDIT_TYPE.toString(),
							"Tipo de keystore de criptografia"}, {
					LdapConfigxRsrc.COM_RALTAREX_IDM_OSP_OAUTH_ENCRYPTING_KEYSTORE_EDIT_TYPE_DESC.toString(),
					"Selecionar o especificador de tipo de keystore do Java para o keystore de criptografia"},
					{LdapConfigxRsrc.COM_RALTAREX_IDM_OSP_OAUTH_ENCRYPTING_KEYSTORE_FILE.toString(),
							"Arquivo de keystore de criptografia"}, {
					LdapConfigxRsrc.COM_RALTAREX_IDM_OSP_OAUTH_ENCRYPTING_KEYSTORE_FILE_DESC.toString(),
					"Inserir ou selecionar o caminho completo para o arquivo de keystore com o par de chaves criptográficas"},
					{LdapConfigxRsrc.COM_RALTAREX_IDM_OSP_OAUTH_ENCRYPTING_KEYSTORE_PWD.toString(),
							"Senha de keystore de criptografia"},
					{LdapConfigxRsrc.COM_RALTAREX_IDM_OSP_OAUTH_ENCRYPTING_KEYSTORE_PWD_DESC.toString(),
							"Inserir a senha para o keystore de criptografia"},
					{LdapConfigxRsrc.COM_RALTAREX_IDM_OSP_OAUTH_ENCRYPTING_KEY_ALIAS.toString(),
							"Álias do par de chaves criptográficas"}, {
					LdapConfigxRsrc.COM_RALTAREX_IDM_OSP_OAUTH_ENCRYPTING_KEY_ALIAS_DESC.toString(),
					"Inserir o álias (nome no keystore) do par de chaves criptográficas"},
					{LdapConfigxRsrc.COM_RALTAREX_IDM_OSP_OAUTH_ENCRYPTING_KEY_PWD.toString(),
							"Senha do par de chaves criptográficas"},
					{LdapConfigxRsrc.COM_RALTAREX_IDM_OSP_OAUTH_ENCRYPTING_KEY_PWD_DESC.toString(),
							"Inserir a senha do par de chaves criptográficas"},
					{LdapConfigxRsrc.COM_RALTAREX_IDM_OSP_OAUTH_KEYSTORE_EDIT_TYPE.toString(), "Tipo de keystore"}, {
					LdapConfigxRsrc.COM_RALTAREX_IDM_OSP_OAUTH_KEYSTORE_EDIT_TYPE_DESC.toString(),
					"Selecionar o especificador de tipo de keystore do Java"},
					{LdapConfigxRsrc.COM_RALTAREX_IDM_OSP_OAUTH_KEYSTORE_EDIT_TYPE_OTHER.toString(),
							"Especificador de tipo"},
					{LdapConfigxRsrc.COM_RALTAREX_IDM_OSP_OAUTH_KEYSTORE_EDIT_TYPE_OTHER_DESC.toString(),
							"Inserir especificador de tipo de keystore Java"},
					{LdapConfigxRsrc.COM_RALTAREX_IDM_OSP_OAUTH_KEYSTORE_FILE.toString(), "Arquivo keystore"},
					{LdapConfigxRsrc.COM_RALTAREX_IDM_OSP_OAUTH_KEYSTORE_FILE_DESC.toString(),
							"Digitar ou selecionar caminho completo para arquivo keystore"},
					{LdapConfigxRsrc.COM_RALTAREX_IDM_OSP_OAUTH_KEYSTORE_PWD.toString(), "Senha de keystore"},
					{LdapConfigxRsrc.COM_RALTAREX_IDM_OSP_OAUTH_KEYSTORE_PWD_DESC.toString(),
							"Digitar a senha para o keystore"},
					{LdapConfigxRsrc.COM_RALTAREX_IDM_OSP_OAUTH_KEY_ALIAS.toString(), "Álias do par de chaves"},
					{LdapConfigxRsrc.COM_RALTAREX_IDM_OSP_OAUTH_KEY_ALIAS_DESC.toString(),
							"Inserir o álias (nome no keystore) do par de chaves"},
					{LdapConfigxRsrc.COM_RALTAREX_IDM_OSP_OAUTH_KEY_PWD.toString(), "Senha do par de chaves"},
					{LdapConfigxRsrc.COM_RALTAREX_IDM_OSP_OAUTH_KEY_PWD_DESC.toString(),
							"Inserir a senha do par de chaves"},
					{LdapConfigxRsrc.COM_RALTAREX_IDM_OSP_OAUTH_PUBLIC_REFRESHTOKENTTL.toString(),
							"Vida útil do token de atualização de cliente público (minutos)"}, {
					LdapConfigxRsrc.COM_RALTAREX_IDM_OSP_OAUTH_PUBLIC_REFRESHTOKENTTL_DESC.toString(),
					"A duração da validade de um token de atualização OAuth usado por clientes públicos para autenticação com base no browser. O valor é especificado em minutos."},
					{LdapConfigxRsrc.COM_RALTAREX_IDM_OSP_OAUTH_SESSIONTOKENREVOCATIONTTL.toString(),
							"Vida útil do token de atualização (horas)"},
					{LdapConfigxRsrc.COM_RALTAREX_IDM_OSP_OAUTH_SESSIONTOKENREVOCATIONTTL_DESC.toString(),
							"Duração da validade de um token de atualização OAuth, em horas."},
					{LdapConfigxRsrc.COM_RALTAREX_IDM_OSP_OAUTH_SIGNING_KEYSTORE_EDIT_TYPE.toString(),
							"Tipo de keystore de assinatura"}, {
					LdapConfigxRsrc.COM_RALTAREX_IDM_OSP_OAUTH_SIGNING_KEYSTORE_EDIT_TYPE_DESC.toString(),
					"Selecionar o especificador de tipo de keystore do Java para o keystore de assinatura"},
					{LdapConfigxRsrc.COM_RALTAREX_IDM_OSP_OAUTH_SIGNING_KEYSTORE_FILE.toString(),
							"Arquivo de keystore de assinatura"}, {
					LdapConfigxRsrc.COM_RALTAREX_IDM_OSP_OAUTH_SIGNING_KEYSTORE_FILE_DESC.toString(),
					"Inserir ou selecionar o caminho completo para o arquivo de keystore com o par de chaves de assinatura"},
					{LdapConfigxRsrc.COM_RALTAREX_IDM_OSP_OAUTH_SIGNING_KEYSTORE_PWD.toString(),
							"Senha de keystore de assinatura"},
					{LdapConfigxRsrc.COM_RALTAREX_IDM_OSP_OAUTH_SIGNING_KEYSTORE_PWD_DESC.toString(),
							"Inserir a senha para o keystore de assinatura"},
					{LdapConfigxRsrc.COM_RALTAREX_IDM_OSP_OAUTH_SIGNING_KEY_ALIAS.toString(),
							"Álias do par de chaves de assinatura"}, {
					LdapConfigxRsrc.COM_RALTAREX_IDM_OSP_OAUTH_SIGNING_KEY_ALIAS_DESC.toString(),
					"Inserir o álias (nome no keystore) do par de chaves de assinatura"},
					{LdapConfigxRsrc.COM_RALTAREX_IDM_OSP_OAUTH_SIGNING_KEY_PWD.toString(),
							"Senha do par de chaves de assinatura"},
					{LdapConfigxRsrc.COM_RALTAREX_IDM_OSP_OAUTH_SIGNING_KEY_PWD_DESC.toString(),
							"Inserir a senha do par de chaves de assinatura"},
					{LdapConfigxRsrc.COM_RALTAREX_IDM_OSP_OAUTH_TLS_KEYSTORE_EDIT_TYPE.toString(),
							"Tipo de keystore do cliente TLS"}, {
					LdapConfigxRsrc.COM_RALTAREX_IDM_OSP_OAUTH_TLS_KEYSTORE_EDIT_TYPE_DESC.toString(),
					"Selecionar o especificador de tipo de keystore do Java para o keystore do cliente TLS"},
					{LdapConfigxRsrc.COM_RALTAREX_IDM_OSP_OAUTH_TLS_KEYSTORE_FILE.toString(),
							"Arquivo de keystore do cliente TLS"}, {
					LdapConfigxRsrc.COM_RALTAREX_IDM_OSP_OAUTH_TLS_KEYSTORE_FILE_DESC.toString(),
					"Inserir ou selecionar o caminho completo para o arquivo de keystore com o par de chaves do cliente TLS"},
					{LdapConfigxRsrc.COM_RALTAREX_IDM_OSP_OAUTH_TLS_KEYSTORE_PWD.toString(),
							"Senha de keystore do cliente TLS"},
					{LdapConfigxRsrc.COM_RALTAREX_IDM_OSP_OAUTH_TLS_KEYSTORE_PWD_DESC.toString(),
							"Inserir a senha para o keystore do cliente TLS"},
					{LdapConfigxRsrc.COM_RALTAREX_IDM_OSP_OAUTH_TLS_KEY_ALIAS.toString(),
							"Álias do par de chaves do cliente TLS"}, {
					LdapConfigxRsrc.COM_RALTAREX_IDM_OSP_OAUTH_TLS_KEY_ALIAS_DESC.toString(),
					"Inserir o álias (nome no keystore) do par de chaves do cliente TLS"},
					{LdapConfigxRsrc.COM_RALTAREX_IDM_OSP_OAUTH_TLS_KEY_PWD.toString(),
							"Senha do par de chaves do cliente TLS"},
					{LdapConfigxRsrc.COM_RALTAREX_IDM_OSP_OAUTH_TLS_KEY_PWD_DESC.toString(),
							"Inserir a senha do par de chaves do cliente TLS"},
					{LdapConfigxRsrc.COM_RALTAREX_IDM_OSP_SESSIONTTL.toString(),
							"Tempo máximo que o usuário pode permanecer conectado"},
					{LdapConfigxRsrc.COM_RALTAREX_IDM_OSP_SESSIONTTL_DESC.toString(),
							"Tempo máximo, em segundos, que o usuário pode permanecer conectado."}, {
					LdapConfigxRsrc.COM_RALTAREX_IDM_OSP_SSL_KEYSTORE_EDIT_TYPE.toString(), "Tipo de truststore do TLS opcional"},
					{LdapConfigxRsrc.COM_RALTAREX_IDM_OSP_SSL_KEYSTORE_EDIT_TYPE_DESC.toString(),
							"Selecione o especificador de tipo de keystore do Java para o truststore do TLS."},
					{LdapConfigxRsrc.COM_RALTAREX_IDM_OSP_SSL_KEYSTORE_FILE.toString(),
							"Arquivo de truststore do TLS opcional"}, {
					LdapConfigxRsrc.COM_RALTAREX_IDM_OSP_SSL_KEYSTORE_FILE_DESC.toString(),
					"Insira o caminho completo para um arquivo de keystore do Java que contém o certificado confiável do servidor de autenticação."},
					{LdapConfigxRsrc.COM_RALTAREX_IDM_OSP_SSL_KEYSTORE_PWD.toString(),
							"Senha de truststore do TLS opcional"},
					{LdapConfigxRsrc.COM_RALTAREX_IDM_OSP_SSL_KEYSTORE_PWD_DESC.toString(),
							"Insira a senha de truststore do TLS."},
					{LdapConfigxRsrc.COM_RALTAREX_IDM_PWDMGT_PROVIDER.toString(), "Provedor de Gerenciamento de Senhas"},
					{LdapConfigxRsrc.COM_RALTAREX_IDM_PWDMGT_PROVIDER_SSPR.toString(),
							"Self Service Password Reset (SSPR)"},
					{LdapConfigxRsrc.COM_RALTAREX_IDM_PWDMGT_PROVIDER_USERAPP.toString(),
							"Aplicativo de Usuário (Legado)"},
					{LdapConfigxRsrc.COM_RALTAREX_IDM_PWD_MGT.toString(), "Senha Esquecida"},
					{LdapConfigxRsrc.COM_RALTAREX_IDM_PWD_MGT_DESC.toString(),
							"Configure a funcionalidade de senha esquecida."},
					{LdapConfigxRsrc.COM_RALTAREX_IDM_RBPM_REINIT_SECURITY.toString(),
							"Reinicializar Segurança do RBPM"}, {
					LdapConfigxRsrc.COM_RALTAREX_IDM_RBPM_REINIT_SECURITY_DESC.toString(),
					"Redefine a Segurança do RBPM, uma reimplantação do Aplicativo de Usuário necessário"},
					{LdapConfigxRsrc.COM_RALTAREX_IDM_SESSION_TIMEOUT.toString(),
							"Tempo de Espera da Sessão (minutos)"},
					{LdapConfigxRsrc.COM_RALTAREX_IDM_SESSION_TIMEOUT_DESC.toString(),
							"Tempo de espera de sessão de aplicativo de usuário (minutos)"}, {
					LdapConfigxRsrc.COM_RALTAREX_IDM_SSPR_EDIT_LINK_TYPE.toString(), "Interface do usuário"}, {
					LdapConfigxRsrc.COM_RALTAREX_IDM_SSPR_EDIT_LINK_TYPE_DESC.toString(),
					"Escolha um ou mais links para exibir na página de entrada."}, {
					LdapConfigxRsrc.COM_RALTAREX_IDM_SSPR_EDIT_SHOW_ACTIVATE_ACCOUNT.toString(), "\"Ativar conta\""}, {
					LdapConfigxRsrc.COM_RALTAREX_IDM_SSPR_EDIT_SHOW_ACTIVATE_ACCOUNT_DESC.toString(),
					"Selecione esta opção para exibir o link \"Ativar conta\"."}, {
					LdapConfigxRsrc.COM_RALTAREX_IDM_SSPR_EDIT_SHOW_FORGOTTEN_PASSWORD.toString(), "\"Esqueceu a senha?\""},
					{LdapConfigxRsrc.COM_RALTAREX_IDM_SSPR_EDIT_SHOW_FORGOTTEN_PASSWORD_DESC.toString(),
							"Selecione esta opção para exibir o link \"Esqueceu a senha?\"."}, {
					LdapConfigxRsrc.COM_RALTAREX_IDM_SSPR_EDIT_SHOW_FORGOTTEN_USERNAME.toString(),
					"\"Esqueceu o nome de usuário?\""}, {
					LdapConfigxRsrc.COM_RALTAREX_IDM_SSPR_EDIT_SHOW_FORGOTTEN_USERNAME_DESC.toString(),
					"Selecione esta opção para exibir o link \"Esqueceu o nome de usuário?\"."}, {
					LdapConfigxRsrc.COM_RALTAREX_IDM_UA_CHANGE_CONTEXT_NAME.toString(),
					"Mudar Nome de Contexto do RBPM"}, {
					LdapConfigxRsrc.COM_RALTAREX_IDM_UA_CHANGE_CONTEXT_NAME_DESC.toString(),
					"Selecione para mudar o nome de contexto do RBPM."},
					{LdapConfigxRsrc.COM_RALTAREX_IDM_UA_CHANGE_EDIR_INDEX.toString(),
							"Índices do Identity Vault"},
					{LdapConfigxRsrc.COM_RALTAREX_IDM_UA_CHANGE_EDIR_INDEX_DESC.toString(),
							"Criar ou apagar índices do Identity Vault"},
					{LdapConfigxRsrc.COM_RALTAREX_IDM_UA_CONTEXT_NAME.toString(), "Nome de Contexto do RBPM"},
					{LdapConfigxRsrc.COM_RALTAREX_IDM_UA_CONTEXT_NAME_DESC.toString(),
							"Atualizar o nome de contexto do Aplicativo de Usuário do RBPM"},
					{LdapConfigxRsrc.COM_RALTAREX_IDM_UA_EDIR_SERVER_DN.toString(), "DN do Servidor"},
					{LdapConfigxRsrc.COM_RALTAREX_IDM_UA_EDIR_SERVER_DN_DESC.toString(),
							"Digite o DN do objeto Servidor NCP do Identity Vault no qual deseja executar a operação de índice."},
					{LdapConfigxRsrc.COM_RALTAREX_IDM_UA_LDAP_EDIT_KEYSTORE_TYPE.toString(), "Tipo de truststore"},
					{LdapConfigxRsrc.COM_RALTAREX_IDM_UA_LDAP_EDIT_KEYSTORE_TYPE_DESC.toString(),
							"Selecione o especificador de tipo de keystore do Java."},
					{LdapConfigxRsrc.COM_RALTAREX_IDM_UA_LDAP_KEYSTORE_PWD.toString(), "Senha de truststore"},
					{LdapConfigxRsrc.COM_RALTAREX_IDM_UA_LDAP_KEYSTORE_PWD_DESC.toString(),
							"A senha para o keystore confiável. O padrão é \"changeit\"."},
					{LdapConfigxRsrc.COM_RALTAREX_IDM_UA_LOGGING_PREFIX.toString(),
							"Prefixo do Identificador de Mensagem de Registro"}, {
					LdapConfigxRsrc.COM_RALTAREX_IDM_UA_LOGGING_PREFIX_DESC.toString(),
					"Este valor é inserido no padrão de layout para os anexadores de CONSOLE e ARQUIVO no idmuserapp_logging.xml no lugar do \"RBPM\""},
					{LdapConfigxRsrc.COM_RALTAREX_IDM_UA_NOTF_AUTH.toString(), "Servidor requer autenticação"},
					{LdapConfigxRsrc.COM_RALTAREX_IDM_UA_NOTF_AUTH_DESC.toString(),
							"Selecione essa opção se o servidor de e-mail de notificação exigir nome de usuário/senha."},
					{LdapConfigxRsrc.COM_RALTAREX_IDM_UA_NOTF_DEFAULT_FROM_ADDRESS.toString(),
							"Origem do E-mail SMTP de Notificação"}, {
					LdapConfigxRsrc.COM_RALTAREX_IDM_UA_NOTF_DEFAULT_FROM_ADDRESS_DESC.toString(),
					"O endereço de e-mail \"de\" que será usado para notificação por e-mail"},
					{LdapConfigxRsrc.COM_RALTAREX_IDM_UA_NOTF_HOST.toString(), "Nome do Servidor SMTP"},
					{LdapConfigxRsrc.COM_RALTAREX_IDM_UA_NOTF_HOST_DESC.toString(),
							"Servidor SMTP acessível de forma anônima a partir do local em que o servidor de aplicativos está em execução"},
					{LdapConfigxRsrc.COM_RALTAREX_IDM_UA_NOTF_PASSWORD.toString(), "Senha"},
					{LdapConfigxRsrc.COM_RALTAREX_IDM_UA_NOTF_PASSWORD_DESC.toString(),
							"Digite a senha da conta do servidor SMTP."},
					{LdapConfigxRsrc.COM_RALTAREX_IDM_UA_NOTF_USER.toString(), "Nome do usuário"},
					{LdapConfigxRsrc.COM_RALTAREX_IDM_UA_NOTF_USER_DESC.toString(),
							"Digite o nome da conta do servidor SMTP."},
					{LdapConfigxRsrc.COM_RALTAREX_IDM_UA_ROLE_DRIVER_DN.toString(), "DN do Driver de Função"},
					{LdapConfigxRsrc.COM_RALTAREX_IDM_UA_ROLE_DRIVER_DN_DESC.toString(),
							"Seu nome DN do Driver de Função (cn=MyRoleDriver,cn=MyDriverSetTestDrivers,o=mycompany)"},
					{LdapConfigxRsrc.COM_RALTAREX_IDM_UA_SSO_CONFIGURATION.toString(),
							"Configuração de SAML do RBPM com o eDirectory"}, {
					LdapConfigxRsrc.COM_RALTAREX_IDM_UA_SSO_CONFIGURATION_DESC.toString(),
					"Defina as configurações de SAML do RBPM com o eDirectory necessárias para autenticação SSO."},
					{LdapConfigxRsrc.COM_RALTAREX_ISM_AM_OAUTH_ADVANCED_SETTINGS.toString(), "Opções Avançadas"},
					{LdapConfigxRsrc.COM_RALTAREX_ISM_AM_OAUTH_INSTANCE_ID.toString(),
							"ID da instância do Aplicativo ISM"}, {
					LdapConfigxRsrc.COM_RALTAREX_ISM_AM_OAUTH_INSTANCE_ID_DESC.toString(),
					"Insira um identificador abreviado para qualificar exclusivamente os recursos de OAuth criados no Access Manager.\n\nEsse procedimento será útil apenas se mais de uma instância de um aplicativo ISM (ex. Identity Governance)\nfor usar a mesma instância do Access Manager, e se duas instâncias de produto ISM não tiverem que\ncompartilhar conjuntos de atributos, escopos ou definições de cliente."},
					{LdapConfigxRsrc.COM_RALTAREX_ISM_AUDIT_CEF_CACHE_FILE_DIR.toString(),
							"Diretório de armazenamento de eventos intermediário"}, {
					LdapConfigxRsrc.COM_RALTAREX_ISM_AUDIT_CEF_CACHE_FILE_DIR_DESC.toString(),
					"Insira ou selecione um diretório do sistema de arquivos no qual os eventos de auditoria CEF serão brevemente armazenados antes de serem enviados para o servidor de auditoria."},
					{LdapConfigxRsrc.COM_RALTAREX_ISM_AUDIT_CEF_ENABLED.toString(), "Enviar eventos de auditoria"},
					{LdapConfigxRsrc.COM_RALTAREX_ISM_AUDIT_CEF_ENABLED_DESC.toString(),
							"Selecione para habilitar o envio de eventos de auditoria CEF para um servidor de auditoria."},
					{LdapConfigxRsrc.COM_RALTAREX_ISM_AUDIT_CEF_HOST.toString(), "Host de destino"},
					{LdapConfigxRsrc.COM_RALTAREX_ISM_AUDIT_CEF_HOST_DESC.toString(),
							"Digite o nome DNS ou endereço IP do servidor de auditoria."},
					{LdapConfigxRsrc.COM_RALTAREX_ISM_AUDIT_CEF_PORT.toString(), "Porta de destino"},
					{LdapConfigxRsrc.COM_RALTAREX_ISM_AUDIT_CEF_PORT_DESC.toString(),
							"Digite o número da porta TCP ou UDP na qual o servidor de auditoria recebe eventos CEF."},
					{LdapConfigxRsrc.COM_RALTAREX_ISM_AUDIT_CEF_PROTOCOL.toString(), "Protocolo de rede"},
					{LdapConfigxRsrc.COM_RALTAREX_ISM_AUDIT_CEF_PROTOCOL_DESC.toString(),
							"Selecione o protocolo de rede usado pelo servidor de auditoria para receber eventos CEF."},
					{LdapConfigxRsrc.COM_RALTAREX_ISM_AUDIT_CEF_USE_TLS.toString(), "Usar TLS"}, {
					LdapConfigxRsrc.COM_RALTAREX_ISM_AUDIT_CEF_USE_TLS_DESC.toString(),
					"Selecione se o servidor de auditoria estiver configurado para usar TLS com TCP."},
					{LdapConfigxRsrc.COM_RALTAREX_LOGIN_METHOD.toString(), "Método de Autenticação"},
					{LdapConfigxRsrc.COM_RALTAREX_MISC.toString(), "Miscelânea"}, {
					LdapConfigxRsrc.COM_RALTAREX_MISC_DESC.toString(),
					"Diversas configurações de Aplicativo de Usuário do IDM."},
					{LdapConfigxRsrc.COM_RALTAREX_NAAF.toString(), "Segundo Fator"},
					{LdapConfigxRsrc.COM_RALTAREX_NAAF_DESC.toString(), "Configurações do Advanced Authentication."},
					{LdapConfigxRsrc.COM_RALTAREX_NAM.toString(), "Configurações do Gerente de Acesso"},
					{LdapConfigxRsrc.COM_RALTAREX_NAM_DESC.toString(), "Configurações do Gerenciador de Acesso."},
					{LdapConfigxRsrc.COM_RALTAREX_PASSWORD_MANAGEMENT.toString(), "Gerenciamento de Senhas"},
					{LdapConfigxRsrc.COM_RALTAREX_PASSWORD_MANAGEMENT_DESC.toString(),
							"Configurações de Gerenciamento de Senhas."},
					{LdapConfigxRsrc.COM_RALTAREX_RBPM.toString(), "RBPM"},
					{LdapConfigxRsrc.COM_RALTAREX_RBPMREST.toString(), "API REST"},
					{LdapConfigxRsrc.COM_RALTAREX_RBPM_LANDING_URL.toString(), "Link do URL para landing page"}, {
					LdapConfigxRsrc.COM_RALTAREX_RBPM_SMTP_EDIT_SIGNATURE.toString(), "Assinar e-mail"}, {
					LdapConfigxRsrc.COM_RALTAREX_RBPM_SMTP_EDIT_SIGNATURE_DESC.toString(),
					"Selecione esta opção para assinar digitalmente mensagens de e-mail enviadas."},
					{LdapConfigxRsrc.COM_RALTAREX_RBPM_SMTP_TLS.toString(), "Usar TLS com SMTP"},
					{LdapConfigxRsrc.COM_RALTAREX_RBPM_SMTP_TLS_DESC.toString(),
							"Selecione para habilitar o uso de TLS com solicitações SMTP."},
					{LdapConfigxRsrc.COM_RALTAREX_RPT.toString(), "Cliente de Utilitário Gerador de Relatórios"},
					{LdapConfigxRsrc.COM_RALTAREX_RPT_ACCESS_REVIEW_URL.toString(),
							"Link de URL para o Identity Governance"},
					{LdapConfigxRsrc.COM_RALTAREX_RPT_ACCESS_REVIEW_URL_DESC.toString(),
							"O esquema, o host e a porta dos serviços REST do Identity Governance."},
					{LdapConfigxRsrc.COM_RALTAREX_RPT_CLIENT.toString(), "Cliente SSO do Gerador de Relatórios"},
					{LdapConfigxRsrc.COM_RALTAREX_RPT_CLIENT_DESC.toString(),
							"Configurações do cliente SSO do gerador de relatórios"},
					{LdapConfigxRsrc.COM_RALTAREX_RPT_EDIT_PROXY_USE_TLS.toString(), "Usar TLS"}, {
					LdapConfigxRsrc.COM_RALTAREX_RPT_EDIT_PROXY_USE_TLS_DESC.toString(),
					"Selecione esta opção se o servidor proxy exigir TLS (ex. https)."},
					{LdapConfigxRsrc.COM_RALTAREX_RPT_EDIT_USE_PROXY.toString(), "Usar proxy"}, {
					LdapConfigxRsrc.COM_RALTAREX_RPT_EDIT_USE_PROXY_DESC.toString(),
					"Selecionar esta opção se o servidor Gerador de Relatórios precisar usar um proxy HTTP de saída para acessar conteúdo."},
					{LdapConfigxRsrc.COM_RALTAREX_RPT_PROXY_HOST.toString(), "Nome de host ou endereço IP"},
					{LdapConfigxRsrc.COM_RALTAREX_RPT_PROXY_HOST_DESC.toString(),
							"Insira o nome ou endereço do servidor proxy."},
					{LdapConfigxRsrc.COM_RALTAREX_RPT_PROXY_PORT.toString(), "Porta"},
					{LdapConfigxRsrc.COM_RALTAREX_RPT_PROXY_PORT_DESC.toString(),
							"Insira o número da porta TCP do servidor proxy."},
					{LdapConfigxRsrc.COM_RALTAREX_RPT_PROXY_SERVER.toString(), "Proxy de Saída"},
					{LdapConfigxRsrc.COM_RALTAREX_RPT_REPORT_ADMINS.toString(), "Administradores de Relatórios"},
					{LdapConfigxRsrc.COM_RALTAREX_RPT_REPORT_ADMINS_DESC.toString(),
							"Lista de administradores de relatórios"},
					{LdapConfigxRsrc.COM_RALTAREX_RPT_REPORT_ADMIN_CONTAINER.toString(),
							"DN do Container de Funções do Admin de Relatório"}, {
					LdapConfigxRsrc.COM_RALTAREX_RPT_REPORT_ADMIN_CONTAINER_DESC.toString(),
					"Nome Exclusivo (DN) do objeto Container no qual o objeto Função do admin de relatório deverá ser criado, se necessário"},
					{LdapConfigxRsrc.COM_RALTAREX_RPT_TITLE.toString(), "Gerador de Relatórios"},
					{LdapConfigxRsrc.COM_RALTAREX_RPT_WEB.toString(), "Cliente do Gerador de Relatórios"},
					{LdapConfigxRsrc.COM_RALTAREX_SSPR.toString(), "Redefinição de Senha de Autoatendimento"},
					{LdapConfigxRsrc.COM_RALTAREX_TRUST_STORE.toString(), "Armazenamento de Chave Confiável"},
					{LdapConfigxRsrc.COM_RALTAREX_TRUST_STORE_DESC.toString(), "Configurações de truststore."},
					{LdapConfigxRsrc.COM_RALTAREX_USER_APPLICATION.toString(), "Aplicativo de Usuário"},
					{LdapConfigxRsrc.COM_RALTAREX_USER_APPLICATION_DESC.toString(),
							"Configurações de Aplicativo de Usuário do IDM."},
					{LdapConfigxRsrc.COM_RALTAREX_WFE_CONSUMER.toString(), "Consumidor do Workflow"},
					{LdapConfigxRsrc.COM_RALTAREX_WFE_CONSUMER_URL.toString(), "URL do Consumidor"},
					{LdapConfigxRsrc.COM_RALTAREX_WFE_CONSUMER_URL_DESC.toString(),
							"O URL do consumidor do workflow."},
					{LdapConfigxRsrc.COM_RALTAREX_WF_CONSOLE.toString(), "Cliente da Web"},
					{LdapConfigxRsrc.COM_RALTAREX_WORKFLOW_AUTHORIZATION_TYPE.toString(), "Tipo de autorização"},
					{LdapConfigxRsrc.COM_NOVELL_IDM_LDAP_GUEST_PASS.toString(), "Senha do Convidado LDAP"},
					{LdapConfigxRsrc.COM_NOVELL_IDM_LDAP_GUEST_PASS_DESC.toString(),
							"Senha de usuário convidado do Identity Vault"},
					{LdapConfigxRsrc.COM_NOVELL_IDM_LDAP_GUEST_USER.toString(), "Convidado LDAP"},
					{LdapConfigxRsrc.COM_NOVELL_IDM_LDAP_GUEST_USER_DESC.toString(),
							"Usuário convidado do Identity Vault"},
					{LdapConfigxRsrc.COM_NOVELL_IDM_RPT_CORE_DEFAULTEMAIL.toString(),
							"Endereço de E-mail Padrão"}, {
					LdapConfigxRsrc.COM_NOVELL_IDM_RPT_CORE_DEFAULTEMAIL_DESC.toString(),
					"Endereço de e-mail padrão usado no campo De dos relatórios de entrega de e-mail."},
					{LdapConfigxRsrc.COM_NOVELL_IDM_RPT_CORE_DIRECTORY.toString(), "Local dos Relatórios"},
					{LdapConfigxRsrc.COM_NOVELL_IDM_RPT_CORE_DIRECTORY_DESC.toString(),
							"Diretório no qual armazenar os relatórios."},
					{LdapConfigxRsrc.COM_NOVELL_IDM_RPT_CORE_LOCALE_DEFAULT.toString(), "Local Padrão"},
					{LdapConfigxRsrc.COM_NOVELL_IDM_RPT_CORE_LOCALE_SUPPORTEDLOCALES.toString(), "Locais Suportados"},
					{LdapConfigxRsrc.COM_NOVELL_IDM_RPT_CORE_REPORTRETENTION_INTERVAL.toString(),
							"Vida Útil do Relatório"},
					{LdapConfigxRsrc.COM_NOVELL_IDM_RPT_CORE_REPORTRETENTION_INTERVAL_DESC.toString(),
							"Quanto tempo os relatórios concluídos devem ser mantidos antes de serem apagados."},
					{LdapConfigxRsrc.COM_NOVELL_IDM_RPT_CORE_REPORTRETENTION_UNIT.toString(), "Unidade do Relatório"},
					{LdapConfigxRsrc.COM_NOVELL_IDM_RPT_CORE_REPORTRETENTION_UNIT_DAY.toString(), "Dia"},
					{LdapConfigxRsrc.COM_NOVELL_IDM_RPT_CORE_REPORTRETENTION_UNIT_MONTH.toString(), "Mês"},
					{LdapConfigxRsrc.COM_NOVELL_IDM_RPT_CORE_REPORTRETENTION_UNIT_WEEK.toString(), "Semana"},
					{LdapConfigxRsrc.COM_NOVELL_IDM_RPT_CORE_SMTP_AUTH.toString(),
							"Servidor Requer Autenticação"},
					{LdapConfigxRsrc.COM_NOVELL_IDM_RPT_CORE_SMTP_AUTH_DESC.toString(),
							"Selecione verdadeiro para exigir autenticação SMTP."},
					{LdapConfigxRsrc.COM_NOVELL_IDM_RPT_CORE_SMTP_HOST.toString(), "Nome de Host do Servidor SMTP"},
					{LdapConfigxRsrc.COM_NOVELL_IDM_RPT_CORE_SMTP_HOST_DESC.toString(),
							"Nome de host ou endereço IP do Servidor SMTP."},
					{LdapConfigxRsrc.COM_NOVELL_IDM_RPT_CORE_SMTP_PASS.toString(), "Senha de Usuário SMTP"},
					{LdapConfigxRsrc.COM_NOVELL_IDM_RPT_CORE_SMTP_PORT.toString(), "Porta do Servidor SMTP"},
					{LdapConfigxRsrc.COM_NOVELL_IDM_RPT_CORE_SMTP_PORT_DESC.toString(),
							"Porta de escuta do Servidor SMTP."},
					{LdapConfigxRsrc.COM_NOVELL_IDM_RPT_CORE_SMTP_SSL.toString(), "SMTP Usa TLS"}, {
					LdapConfigxRsrc.COM_NOVELL_IDM_RPT_CORE_SMTP_SSL_DESC.toString(),
					"Selecione verdadeiro para exigir que o SMTP use TLS."},
					{LdapConfigxRsrc.COM_NOVELL_IDM_RPT_CORE_SMTP_USER.toString(), "Nome de Usuário SMTP"},
					{LdapConfigxRsrc.COM_NOVELL_IDM_RPT_CORE_SMTP_USER_DESC.toString(),
							"Usuário SMTP usado para autenticação no servidor SMTP."},
					{LdapConfigxRsrc.COM_NOVELL_RBPM_THEMES_LIST.toString(), "Nome do Contexto de Temas Personalizados"},
					{LdapConfigxRsrc.COM_NOVELL_RBPM_THEMES_LIST_DESC.toString(),
							"O nome do contexto do arquivo .war de Temas Personalizados."},
					{LdapConfigxRsrc.COM_NOVELL_SRVPRV_SECURITY_AUTH_CONFIG.toString(),
							"Caminho de Configuração de Autorização"}, {
					LdapConfigxRsrc.COM_NOVELL_SRVPRV_SECURITY_AUTH_CONFIG_DESC.toString(),
					"Nome completo do arquivo de configuração de autorização"},
					{LdapConfigxRsrc.COM_NOVELL_SRVPRV_SECURITY_DSS_OCSP_URI.toString(), "URI de OCSP"}, {
					LdapConfigxRsrc.COM_NOVELL_SRVPRV_SECURITY_DSS_OCSP_URI_DESC.toString(),
					"URI de ponto de acesso de OCSP: Se a instalação do cliente usar o protocolo OSCP (On-Line Certificate Status Protocol), forneça um URI (Uniform Resource Identifier). Por exemplo, o formato é http://hstport/ocspLocal."},
					{LdapConfigxRsrc.COM_NOVELL_SRVPRV_SPI_EMAIL_NOTIFY_HOST.toString(),
							"Host do Gabarito de Notificação"},
					{LdapConfigxRsrc.COM_NOVELL_SRVPRV_SPI_EMAIL_NOTIFY_HOST_DESC.toString(),
							"IP ou nome do host incluídos no link ao enviar e-mail ao usuário"},
					{LdapConfigxRsrc.COM_NOVELL_SRVPRV_SPI_EMAIL_NOTIFY_IMAGE_URL.toString(),
							"Local da Imagem de Notificação por E-mail"}, {
					LdapConfigxRsrc.COM_NOVELL_SRVPRV_SPI_EMAIL_NOTIFY_IMAGE_URL_DESC.toString(),
					"Local da imagem de Notificação por E-mail. Ex.: http://localhost:8080/IDMProv/images"},
					{LdapConfigxRsrc.COM_NOVELL_SRVPRV_SPI_EMAIL_NOTIFY_PORT.toString(),
							"Porta do Gabarito de Notificação"}, {
					LdapConfigxRsrc.COM_NOVELL_SRVPRV_SPI_EMAIL_NOTIFY_PORT_DESC.toString(),
					"Porta incluída no link ao enviar e-mail ao usuário"},
					{LdapConfigxRsrc.COM_NOVELL_SRVPRV_SPI_EMAIL_NOTIFY_PROTOCOL.toString(),
							"Protocolo do Gabarito de Notificação"}, {
					LdapConfigxRsrc.COM_NOVELL_SRVPRV_SPI_EMAIL_NOTIFY_PROTOCOL_DESC.toString(),
					"Protocolo incluído no link ao enviar e-mail ao usuário; valor: http"},
					{LdapConfigxRsrc.COM_NOVELL_SRVPRV_SPI_EMAIL_NOTIFY_SECURE_PORT.toString(),
							"Porta Segura do Gabarito de Notificação"}, {
					LdapConfigxRsrc.COM_NOVELL_SRVPRV_SPI_EMAIL_NOTIFY_SECURE_PORT_DESC.toString(),
					"Porta segura incluída no link ao enviar e-mail ao usuário"},
					{LdapConfigxRsrc.COM_NOVELL_SRVPRV_SPI_EMAIL_NOTIFY_SECURE_PROTOCOL.toString(),
							"Protocolo Seguro do Gabarito de Notificação"}, {
					LdapConfigxRsrc.COM_NOVELL_SRVPRV_SPI_EMAIL_NOTIFY_SECURE_PROTOCOL_DESC.toString(),
					"Protocolo seguro incluído no link ao enviar e-mail ao usuário. Valor: http"},
					{LdapConfigxRsrc.COM_NOVELL_SSO_SIGNINGCERT_OATH.toString(), "Certificado de Assinatura"},
					{LdapConfigxRsrc.COM_NOVELL_SSO_SIGNINGCERT_OATH_DESC.toString(),
							"Assinatura digital SSO. Certificado X509 base64 (com cabeçalhos)."},
					{LdapConfigxRsrc.COM_NOVELL_SSO_SIGNINGKEYFILE_OATH.toString(), "Chave de Assinatura"},
					{LdapConfigxRsrc.COM_NOVELL_SSO_SIGNINGKEYFILE_OATH_DESC.toString(),
							"Arquivo da chave privada de assinatura digital SSO."},
					{LdapConfigxRsrc.COM_NOVELL_SSO_SIGNINGKEYPASSWORD_OATH.toString(),
							"Senha da Chave de Assinatura"},
					{LdapConfigxRsrc.COM_NOVELL_SSO_SIGNINGKEYPASSWORD_OATH_DESC.toString(),
							"Senha para acessar a Chave de Assinatura."},
					{LdapConfigxRsrc.COM_NOVELL_SSO_SIGNINGKEY_ALIAS.toString(), "Álias da Chave de Assinatura"},
					{LdapConfigxRsrc.COM_NOVELL_SSO_SIGNINGKEY_ALIAS_DESC.toString(),
							"O álias da entrada do armazenamento de chaves PKCS12 que contém o certificado e a chave."},
					{LdapConfigxRsrc.COM_SSSW_FW_DIRECTORY_ICSLOGOUTENABLED.toString(),
							"Logout Simultâneo Habilitado"}, {
					LdapConfigxRsrc.COM_SSSW_FW_DIRECTORY_ICSLOGOUTENABLED_DESC.toString(),
					"Especifica se o aplicativo é acessado por meio do Gerente de Acesso"},
					{LdapConfigxRsrc.COM_SSSW_FW_DIRECTORY_ICSLOGOUTPAGE.toString(),
							"Página de Logout Simultâneo"}, {
					LdapConfigxRsrc.COM_SSSW_FW_DIRECTORY_ICSLOGOUTPAGE_DESC.toString(),
					"Especifica se a página de logout do aplicativo é acessada por meio do Gerente de Acesso"}, {
					LdapConfigxRsrc.COM_SSSW_FW_SECURITY_LOCKSMITH.toString(), "Administrador do Aplicativo de Usuário"},
					{LdapConfigxRsrc.COM_SSSW_FW_SECURITY_LOCKSMITH_DESC.toString(),
							"Um usuário da proteção de identidade que executa tarefas administrativas na proteção de identidade"},
					{LdapConfigxRsrc.COM_SSSW_FW_SECURITY_SIGCERT_PRIVATEKEY_ALIAS.toString(),
							"Álias da chave de autenticação"}, {
					LdapConfigxRsrc.COM_SSSW_FW_SECURITY_SIGCERT_PRIVATEKEY_ALIAS_DESC.toString(),
					"Insira o álias (nome no keystore) da chave de autenticação no arquivo de keystore."},
					{LdapConfigxRsrc.COM_SSSW_FW_SECURITY_SIGCERT_PRIVATEKEY_PASS.toString(),
							"Senha da chave de autenticação"}, {
					LdapConfigxRsrc.COM_SSSW_FW_SECURITY_SIGCERT_PRIVATEKEY_PASS_DESC.toString(),
					"Digite a senha para a chave de autenticação no arquivo keystore."},
					{LdapConfigxRsrc.COM_SSSW_FW_SECURITY_SIGCERT_PRIVATESTORE_PASS_DESC.toString(),
							"Digite a senha para o keystore do material da chave de autenticação."},
					{LdapConfigxRsrc.COM_SSSW_FW_SECURITY_SIGCERT_PRIVATESTORE_PATH_DESC.toString(),
							"Especifique o arquivo keystore do material da chave de autenticação. O padrão é \"JRE's jre/lib/security/cacerts\""},
					{LdapConfigxRsrc.COM_SSSW_FW_SECURITY_SIGCERT_TRUSTSTORE_PASS.toString(),
							"Senha do Armazenamento Confiável"}, {
					LdapConfigxRsrc.COM_SSSW_FW_SECURITY_SIGCERT_TRUSTSTORE_PASS_DESC.toString(),
					"A senha do keystore; o padrão é \"changeit\""},
					{LdapConfigxRsrc.COM_SSSW_FW_SECURITY_SIGCERT_TRUSTSTORE_PATH.toString(),
							"Caminho do Armazenamento Confiável"}, {
					LdapConfigxRsrc.COM_SSSW_FW_SECURITY_SIGCERT_TRUSTSTORE_PATH_DESC.toString(),
					"O caminho do armazenamento confiável; o padrão é \"JRE's jre/lib/security/cacerts\""},
					{LdapConfigxRsrc.COM_SSSW_FW_SECURITY_SIGCERT_TRUSTSTORE_TYPE.toString(),
							"Tipo de Armazenamento Confiável"},
					{LdapConfigxRsrc.COM_SSSW_FW_SECURITY_SIGCERT_TRUSTSTORE_TYPE_DESC.toString(),
							"O tipo de arquivo keystore"},
					{LdapConfigxRsrc.COM_SSSW_FW_SECURITY_SRVPRV_LOCKSMITH.toString(),
							"Administrador de Aprovisionamento"}, {
					LdapConfigxRsrc.COM_SSSW_FW_SECURITY_SRVPRV_LOCKSMITH_DESC.toString(),
					"O administrador que tem direitos administrativos para quaisquer operações relacionadas a aprovisionamento"},
					{LdapConfigxRsrc.CONFIGURE.toString(), "Configurar: {0}"}, {
					LdapConfigxRsrc.CONFIRM_PRIVATE_STORE_PASSWORD.toString(), "Confirmar Senha de Keystore Particular"},
					{LdapConfigxRsrc.CONFIRM_TRUSTED_STORE_PASSWORD.toString(),
							"Confirmar Senha do Armazenamento Confiável"}, {
					LdapConfigxRsrc.CONF_KEYSTORE_PASSWORD.toString(), "Confirmar Senha de Keystore"}, {
					LdapConfigxRsrc.CONF_PRIVATE_KEY_PASSWORD.toString(), "Confirmar Senha de Chave Privada"},
					{LdapConfigxRsrc.CONNECTION_REFUSED.toString(), "Conexão recusada."}, {
					LdapConfigxRsrc.CONSOLE_PROMPT_PRESS_ENTER.toString(), "Pressione <Enter> para continuar"},
					{LdapConfigxRsrc.CONTAINER.toString(), "Objeto Container 2:"}, {
					LdapConfigxRsrc.CONTAINER_ATTR.toString(), "Atributo de nomeação LDAP do container"}, {
					LdapConfigxRsrc.CONTAINER_ATTRIBUTE_TIP.toString(), "Atributo do Objeto Container 2:"}, {
					LdapConfigxRsrc.CONTAINER_CLASS.toString(), "Nome da classe LDAP do container"}, {
					LdapConfigxRsrc.CONTAINER_DELETE_PROMPT.toString(), "Selecionar de 1 a {0} para remover"}, {
					LdapConfigxRsrc.CONTAINER_TYPE_TIP.toString(), "Classe de tipo de objeto Container"}, {
					LdapConfigxRsrc.CONTEXT_CHANGE.toString(), "Mudança de Contexto"}, {
					LdapConfigxRsrc.CONTEXT_CHANGE_WARNING.toString(),
					"A mudança do contexto do RBPM renomeará o war e invalidará qualquer valor de configuração\nque inclua o contexto antigo em um caminho de arquivo ou URL. Execute a ferramenta de configuração novamente\ne corrija o caminho ou URL que inclui o nome do contexto antigo.\n\nPressione Enter para continuar."},
					{LdapConfigxRsrc.CONTEXT_NAME_ERROR.toString(), "Impossível atualizar o driver"}, {
					LdapConfigxRsrc.CONTEXT_NAME_TIP.toString(), "Atualizar o Nome de Contexto do Aplicativo de Usuário do RBPM"},
					{LdapConfigxRsrc.CONTINUE_CONSOLE.toString(), "Continuar"},
					{LdapConfigxRsrc.CONT_ADD_ERR.toString(), "Erro de Adição de Objeto Container"},
					{LdapConfigxRsrc.CONT_ATTR.toString(), "Nome de Atributo de Container"}, {
					LdapConfigxRsrc.CONT_TYPE.toString(), "Tipo de Objeto Container"}, {
					LdapConfigxRsrc.CONT_TYPE_DLG.toString(),
					"Tipo de Objeto Container e Nome do Objeto Container são campos obrigatórios."},
					{LdapConfigxRsrc.CURRENT_ATTR.toString(), "{0} ATUAL"}, {
					LdapConfigxRsrc.DEFAULT.toString(), "Padrão"}, {
					LdapConfigxRsrc.DEFAULT_AUTH_SRC.toString(), "PADRÃO"},
					{LdapConfigxRsrc.DEFAULT_PORT_INVALID.toString(), "A porta padrão deve ser um valor numérico."},
					{LdapConfigxRsrc.DELETE.toString(), "Apagar"}, {
					LdapConfigxRsrc.DELETE_AUTH_SOURCE.toString(), "Apagar Fonte de Autenticação"}, {
					LdapConfigxRsrc.DELETE_AUTH_SOURCE1.toString(), "Apagar Fonte de Autenticação: {0}"}, {
					LdapConfigxRsrc.DELETE_AUTH_SOURCE_TOOLTIP.toString(),
					"Apaga esta fonte de autenticação da lista."},
					{LdapConfigxRsrc.DELETE_MAPPED_ROLE.toString(), "Apagar Função Mapeada: {0}"}, {
					LdapConfigxRsrc.DELETE_ROLE_GENERATOR.toString(), "Apagar Gerador de Funções"}, {
					LdapConfigxRsrc.DELETE_ROLE_GENERATOR1.toString(), "Apagar Gerador de Funções: {0}"}, {
					LdapConfigxRsrc.DELETE_ROLE_GENERATOR_TOOLTIP.toString(),
					"Apaga este gerador de funções da lista."}, {
					LdapConfigxRsrc.DELETE_USER_TOOLTIP.toString(), "Apague o usuário da lista."},
					{LdapConfigxRsrc.DETECTED_CONTEXT_CHANGE.toString(), "Mudança de contexto detectada"}, {
					LdapConfigxRsrc.DIRECTORYSERVICE_REALMS_JNDI_PARAMS_AUTHORITY.toString(), "Servidor Identity Vault"},
					{LdapConfigxRsrc.DIRECTORYSERVICE_REALMS_JNDI_PARAMS_AUTHORITY_DESC.toString(),
							"Nome de host ou IP do Identity Vault; por exemplo, NomedoMeuServidor"}, {
					LdapConfigxRsrc.DIRECTORYSERVICE_REALMS_JNDI_PARAMS_CONTAINER_OBJECT.toString(),
					"Objetos Container"}, {
					LdapConfigxRsrc.DIRECTORYSERVICE_REALMS_JNDI_PARAMS_CONTAINER_OBJECT_DESC.toString(),
					"Editar objetos Container"}, {
					LdapConfigxRsrc.DIRECTORYSERVICE_REALMS_JNDI_PARAMS_DYNAMIC_GROUP_OBJECT.toString(),
					"Classe de Objeto Grupo Dinâmico"}, {
					LdapConfigxRsrc.DIRECTORYSERVICE_REALMS_JNDI_PARAMS_DYNAMIC_GROUP_OBJECT_DESC.toString(),
					"Classe de objeto Grupo dinâmico do LDAP"},
					{LdapConfigxRsrc.DIRECTORYSERVICE_REALMS_JNDI_PARAMS_GROUP_OBJECT.toString(),
							"Classe de Objeto Grupo"}, {
					LdapConfigxRsrc.DIRECTORYSERVICE_REALMS_JNDI_PARAMS_GROUP_OBJECT_DESC.toString(),
					"Classe de objeto Grupo do LDAP"},
					{LdapConfigxRsrc.DIRECTORYSERVICE_REALMS_JNDI_PARAMS_GROUP_ROOT_CONTAINER.toString(),
							"DN de Container de Grupos"}, {
					LdapConfigxRsrc.DIRECTORYSERVICE_REALMS_JNDI_PARAMS_GROUP_ROOT_CONTAINER_DESC
							.toString(),
							"Nome Exclusivo (DN) do objeto Container de grupo. Por exemplo, ou=mycontainer,o=mycompany"},
					{LdapConfigxRsrc.DIRECTORYSERVICE_REALMS_JNDI_PARAMS_GROUP_SEARCH_SCOPE.toString(),
							"Escopo do Container de Grupos"}, {
					LdapConfigxRsrc.DIRECTORYSERVICE_REALMS_JNDI_PARAMS_GROUP_SEARCH_SCOPE_DESC.toString(),
					"Escopo de pesquisa de container de grupo"},
					{LdapConfigxRsrc.DIRECTORYSERVICE_REALMS_JNDI_PARAMS_GROUP_USER_MEMBER_ATTRIB.toString(),
							"Atributo de Participação de Grupo"}, {
					LdapConfigxRsrc.DIRECTORYSERVICE_REALMS_JNDI_PARAMS_GROUP_USER_MEMBER_ATTRIB_DESC
							.toString(),
							"Participação de grupo de usuários; opcional; espaços não permitidos"}, {
					LdapConfigxRsrc.DIRECTORYSERVICE_REALMS_JNDI_PARAMS_KEYSTORE_PATH.toString(),
					"Caminho do truststore"}, {
					LdapConfigxRsrc.DIRECTORYSERVICE_REALMS_JNDI_PARAMS_KEYSTORE_PATH_DESC.toString(),
					"Insira ou selecione o caminho e nome do arquivo de keystore do Java a ser usado como truststore para conexões TLS com o servidor LDAP. Se não existir, ele será criado."},
					{LdapConfigxRsrc.DIRECTORYSERVICE_REALMS_JNDI_PARAMS_LOGIN_ATTRIBUTE.toString(), "Atributo de Login"},
					{LdapConfigxRsrc.DIRECTORYSERVICE_REALMS_JNDI_PARAMS_LOGIN_ATTRIBUTE_DESC.toString(),
							"Nome de login do usuário; espaços não permitidos"}, {
					LdapConfigxRsrc.DIRECTORYSERVICE_REALMS_JNDI_PARAMS_MANDATORY_SECURE_ADMIN_CONNECTION.toString(),
					"Conexão Segura do Administrador"}, {
					LdapConfigxRsrc.DIRECTORYSERVICE_REALMS_JNDI_PARAMS_MANDATORY_SECURE_ADMIN_CONNECTION_DESC
							.toString(),
					"Exigir que toda a comunicação usando a conta de administrador seja feita por meio de um soquete seguro"},
					{LdapConfigxRsrc.DIRECTORYSERVICE_REALMS_JNDI_PARAMS_MANDATORY_SECURE_USER_CONNECTION.toString(),
							"Conexão Segura do Usuário"}, {
					LdapConfigxRsrc.DIRECTORYSERVICE_REALMS_JNDI_PARAMS_MANDATORY_SECURE_USER_CONNECTION_DESC.toString(),
					"Exigir que toda a comunicação feita na conta do usuário conectado seja feita por meio de um soquete seguro"},
					{LdapConfigxRsrc.DIRECTORYSERVICE_REALMS_JNDI_PARAMS_NAMING_ATTRIBUTE.toString(),
							"Atributo de Nomeação"}, {
					LdapConfigxRsrc.DIRECTORYSERVICE_REALMS_JNDI_PARAMS_NAMING_ATTRIBUTE_DESC.toString(),
					"Identificador ao pesquisar usuários ou grupos"}, {
					LdapConfigxRsrc.DIRECTORYSERVICE_REALMS_JNDI_PARAMS_PLAIN_PORT.toString(), "Porta LDAP"}, {
					LdapConfigxRsrc.DIRECTORYSERVICE_REALMS_JNDI_PARAMS_PLAIN_PORT_DESC.toString(),
					"Porta não segura do Identity Vault"}, {
					LdapConfigxRsrc.DIRECTORYSERVICE_REALMS_JNDI_PARAMS_PROVISION_ROOT.toString(),
					"Driver de Aplicativo de Usuário"}, {
					LdapConfigxRsrc.DIRECTORYSERVICE_REALMS_JNDI_PARAMS_PROVISION_ROOT_DESC.toString(),
					"Nome Exclusivo (DN) do driver de aplicativo do usuário. Por exemplo, cn=UserApplicationDriver,cn=myDriverSet,o=mycompany"},
					{LdapConfigxRsrc.DIRECTORYSERVICE_REALMS_JNDI_PARAMS_ROOT_NAME.toString(),
							"DN de Container Raiz"}, {
					LdapConfigxRsrc.DIRECTORYSERVICE_REALMS_JNDI_PARAMS_ROOT_NAME_DESC.toString(),
					"Nome exclusivo do objeto Container raiz (pai). Por exemplo, ou=mycontainer,o=mycompany"}, {
					LdapConfigxRsrc.DIRECTORYSERVICE_REALMS_JNDI_PARAMS_SECURE_PORT.toString(), "Porta LDAP Segura"}, {
					LdapConfigxRsrc.DIRECTORYSERVICE_REALMS_JNDI_PARAMS_SECURE_PORT_DESC.toString(),
					"Porta segura do Identity Vault"}, {
					LdapConfigxRsrc.DIRECTORYSERVICE_REALMS_JNDI_PARAMS_USER_GROUP_MEMBER_ATTRIB.toString(),
					"Atributo de Participação de Usuário"},
					{LdapConfigxRsrc.DIRECTORYSERVICE_REALMS_JNDI_PARAMS_USER_OBJECT.toString(),
							"Classe de Objeto Usuário"}, {
					LdapConfigxRsrc.DIRECTORYSERVICE_REALMS_JNDI_PARAMS_USER_OBJECT_DESC.toString(),
					"Classe de objeto Usuário do LDAP"}, {
					LdapConfigxRsrc.DIRECTORYSERVICE_REALMS_JNDI_PARAMS_USER_ROOT_CONTAINER.toString(),
					"DN de Container de Usuários:"}, {
					LdapConfigxRsrc.DIRECTORYSERVICE_REALMS_JNDI_PARAMS_USER_ROOT_CONTAINER_DESC.toString(),
					"Nome exclusivo (DN) do objeto Container de usuário; por exemplo, ou=mycontainer,o=mycompany"},
					{LdapConfigxRsrc.DIRECTORYSERVICE_REALMS_JNDI_PARAMS_USER_SEARCH_SCOPE.toString(),
							"Escopo de Pesquisa de Usuário"}, {
					LdapConfigxRsrc.DIRECTORYSERVICE_REALMS_JNDI_PARAMS_USER_SEARCH_SCOPE_DESC.toString(),
					"Escopo de pesquisa de container de usuário"}, {
					LdapConfigxRsrc.DIRECTORYSERVICE_REALMS_JNDI_PARAMS_USE_DYNAMIC_GROUPS.toString(),
					"Usar Grupos Dinâmicos"},
					{LdapConfigxRsrc.DIRECTORYSERVICE_REALMS_JNDI_PARAMS_USE_DYNAMIC_GROUPS_DESC.toString(),
							"Marque para usar grupos dinâmicos"}, {
					LdapConfigxRsrc.DIRECTORYSERVICE_REALMS_JNDI_PARAMS_USE_PUB_ANON.toString(),
					"Usar Conta Anônima Pública"}, {
					LdapConfigxRsrc.DIRECTORYSERVICE_REALMS_JNDI_PARAMS_USE_PUB_ANON_DESC.toString(),
					"Usar conta anônima pública"},
					{LdapConfigxRsrc.DIRECTORY_CONFIG_NOT_FOUND.toString(),
							"config.xml de DirectoryService não encontrado."},
					{LdapConfigxRsrc.DIRECTORY_NOT_FOUND.toString(), "Diretório não encontrado."}, {
					LdapConfigxRsrc.DN_IS_NOT_A_USER.toString(),
					"{0}: O DN ''{1}'' não é um objeto Usuário válido. O objeto deve ser inetOrgPerson."}, {
					LdapConfigxRsrc.DN_NOT_CONFIGURED_CONTAINER.toString(),
					"{0}: ''{1}'' não é um dos tipos de container LDAP configurados nas Opções Avançadas."}, {
					LdapConfigxRsrc.DN_NOT_CONTAINER.toString(),
					"{0}: ''{1}'' não é um objeto Container LDAP."}, {
					LdapConfigxRsrc.DRIVER_SET_ROOT.toString(), "Raiz do Conjunto de Drivers"}, {
					LdapConfigxRsrc.DRIVER_SET_ROOT_ERR.toString(), "Erro de Raiz do Conjunto de Drivers"}, {
					LdapConfigxRsrc.DRIVER_SET_ROOT_ERR_MSG.toString(),
					"A Raiz do Conjunto de Drivers digitada é inválida."}, {
					LdapConfigxRsrc.DRIVER_SET_ROOT_SELECT_TIP.toString(), "Selecionar raiz do conjunto de drivers"},
					{LdapConfigxRsrc.DRIVER_SET_ROOT_TIP.toString(), "Raiz do conjunto de drivers"}, {
					LdapConfigxRsrc.DUPLICATE_AUTH_SOURCE_ID.toString(),
					"{0}: ''{1}'' configurado(a) mais de uma vez."}, {
					LdapConfigxRsrc.DUPLICATE_MAPPED_ROLE.toString(), "{0}: ''{1}'' mapeado(a) várias vezes"}, {
					LdapConfigxRsrc.DUPLICATE_ROLE_GENERATOR.toString(),
					"{0}: ''{1}'' especificado(a) várias vezes. Fonte de autenticação: ''{2}''."}, {
					LdapConfigxRsrc.DUPLICATE_USER_DN.toString(), "{0}: ''{1}'' configurado(a) mais de uma vez."},
					{LdapConfigxRsrc.EDIR_INDEX_CREATE.toString(), "Criar"}, {
					LdapConfigxRsrc.EDIR_INDEX_DELETE.toString(), "Apagar"}, {
					LdapConfigxRsrc.EDIR_INDEX_NO_CHANGE.toString(), "Nenhuma Mudança"}, {
					LdapConfigxRsrc.EDIT_AUTH_SOURCE.toString(), "Editar Fonte de Autenticação: {0}"}, {
					LdapConfigxRsrc.EDIT_AUTH_SOURCE_ID.toString(), "Editar ID da Fonte de Autenticação: {0}"}, {
					LdapConfigxRsrc.EDIT_MAPPED_ROLE.toString(), "Editar Função Mapeada: {0}"}, {
					LdapConfigxRsrc.EDIT_ROLE_GENERATOR.toString(), "Editar Gerador de Funções: {0}"}, {
					LdapConfigxRsrc.EDIT_ROLE_GENERATOR_TYPE.toString(), "Editar Tipo de Gerador de Funções: {0}"}, {
					LdapConfigxRsrc.EMAIL_DELIVERY_CONFIGURATION.toString(), "Configuração de Entrega de E-mail"},
					{LdapConfigxRsrc.EMAIL_IMAGE_ERR.toString(),
							"O local da imagem de e-mail deve iniciar com http ou https."}, {
					LdapConfigxRsrc.EMAIL_NOTIFY_SECURE_PROTOCOL_TIP
							.toString(),
					"Protocolo Seguro incluído no link ao enviar e-mail ao usuário; valor: https"},
					{LdapConfigxRsrc.EMPTY.toString(), "<vazio(a)>"}, {
					LdapConfigxRsrc.EMPTY_AUTH_SOURCE_ID.toString(), "{0}: Não pode ficar vazio(a)."}, {
					LdapConfigxRsrc.EMPTY_MAPPED_ROLE.toString(),
					"{0}: Não pode ficar vazio(a) para a função de relatório ''{1}''"}, {
					LdapConfigxRsrc.EMPTY_ROLE_GENERATOR_TYPE.toString(),
					"{0}: Não pode ficar vazio(a). Fonte de autenticação: ''{1}''"}, {
					LdapConfigxRsrc.EMPTY_RPT_ROLE.toString(),
					"{0}: Não pode ficar vazio(a) para a função mapeada ''{1}''"}, {
					LdapConfigxRsrc.EMPTY_USER_DN.toString(), "{0}: Não pode ficar vazio(a)."}, {
					LdapConfigxRsrc.ENTER_IDENTITY_VAULT_CONNECTION_VALUES.toString(),
					"Insira as propriedades de conexão apropriadas."}, {
					LdapConfigxRsrc.ERROR_CERTIFICATE_REJECTED.toString(),
					"Um certificado TLS não confiável foi rejeitado."}, {
					LdapConfigxRsrc.ERROR_INVALID_DN.toString(), "Nome Exclusivo (DN) Inválido"}, {
					LdapConfigxRsrc.ERROR_INVALID_DN_1.toString(), "Nome Exclusivo (DN) Inválido: {0}"}, {
					LdapConfigxRsrc.ERROR_LDAP.toString(), "Erro de LDAP: {0}"}, {
					LdapConfigxRsrc.ERROR_LEGACY_CONFIG_NOT_FOUND.toString(), "Arquivo de configuração legado {0} não encontrado."},
					{LdapConfigxRsrc.ERROR_LOADING_LEGACY_CONFIG.toString(),
							"Erro ao carregar configuração legada do XML."}, {
					LdapConfigxRsrc.ERROR_READING_EMAIL_PASSWORD.toString(), "Erro ao ler senha do E-mail."}, {
					LdapConfigxRsrc.ERROR_VALIDATION_CERTIFICATE_REJECTED.toString(),
					"Impossível validar a configuração porque o certificado TLS do servidor LDAP foi rejeitado."}, {
					LdapConfigxRsrc.ERROR_WRITING_EMAIL_PASSWORD.toString(), "Erro ao gravar senha do E-mail."}, {
					LdapConfigxRsrc.ERR_AM_AUTO_OAUTH2.toString(),
					"Erro ao tentar configurar o Access Manager:\n\n{0}"}, {
					LdapConfigxRsrc.ERR_AM_AUTO_OAUTH2_DATA.toString(),
					"A configuração existente do Access Manager é incompatível com a configuração necessária:\n\n{0}"}, {
					LdapConfigxRsrc.ERR_AM_AUTO_OAUTH2_VERSION.toString(),
					"A versão mínima do Access Manager deve ser {0}."}, {
					LdapConfigxRsrc.ERR_CERT_CHAIN_MISMATCH.toString(),
					"A cadeia de certificação do servidor não corresponde a uma cadeia aceita anteriormente com a mesma impressão digital de certificação do servidor.\n\nIsso pode indicar um ataque à confiança."}, {
					LdapConfigxRsrc.EWF_AUTH_TYPE_EXTERNAL.toString(), "Externo"}, {
					LdapConfigxRsrc.EWF_AUTH_TYPE_INTERNAL.toString(), "Interno"}, {
					LdapConfigxRsrc.EXPECTED_RECEIVED.toString(), "Esperado: {0}.\nRecebido: {1}."},
					{LdapConfigxRsrc.FILE_AUTH_SRC.toString(), "Arquivo"}, {
					LdapConfigxRsrc.FILE_NOT_DIRECTORY.toString(), "O nome não faz referência a nenhum diretório."},
					{LdapConfigxRsrc.FILE_NOT_FOUND.toString(), "Arquivo não encontrado."},
					{LdapConfigxRsrc.FILE_NOT_READABLE.toString(), "Impossível ler o arquivo."},
					{LdapConfigxRsrc.FILE_NOT_REGULAR.toString(), "O arquivo não é regular."}, {
					LdapConfigxRsrc.FORGOT_WEB_SERVICE_EMPTY.toString(),
					"O URL do Serviço Web Senha Esquecida está vazio."}, {
					LdapConfigxRsrc.FORGOT_WEB_SERVICE_URL_WRONG_FORMAT.toString(),
					"O URL do Serviço Web Senha Esquecida deve estar no formato https://host:sslport/war/pwdmgt/service"}, {
					LdapConfigxRsrc.FRAMEWORK_CONFIG_NOT_FOUND.toString(),
					"config.xml de FrameworkService não encontrado."}, {
					LdapConfigxRsrc.GROUP_CONTAINER_ERR.toString(), "Erro de DN de Container de Grupo"}, {
					LdapConfigxRsrc.GROUP_CONTAINER_ERR_MSG.toString(),
					"O DN de Container de Grupo digitado não é válido ou não é um objeto Container definido nas opções avançadas."}, {
					LdapConfigxRsrc.GROUP_CONTAINER_SELECT_TIP.toString(), "Selecione o container de grupo"}, {
					LdapConfigxRsrc.GUEST_ERR.toString(), "Erro do Convidado LDAP"}, {
					LdapConfigxRsrc.GUEST_ERR_MSG.toString(),
					"O Convidado LDAP ou a Senha de Convidado LDAP inserida não são válidos."}, {
					LdapConfigxRsrc.HIBERNATE_CFG_XML_NOT_FOUND.toString(),
					"hibernate.cfg.xml não encontrado."}, {
					LdapConfigxRsrc.HIDE_ADVANCED.toString(), "Ocultar Opções Avançadas"}, {
					LdapConfigxRsrc.HTTP_STATUS_CODE_LABEL.toString(), "Código de Status Http:"}, {
					LdapConfigxRsrc.IAC_BOOTSTRAPADMIN.toString(), "Administrador de Boot do Identity Governance"}, {
					LdapConfigxRsrc.IDENTITY_AUDIT.toString(), "Identity Audit"}, {
					LdapConfigxRsrc.IDENTITY_VAULT.toString(), "Identity Vault"}, {
					LdapConfigxRsrc.IDENTITY_VAULT_UNABLE_TO_CONNECT.toString(),
					"Impossível conectar com o Identity Vault. Motivo: {0}"},
					{LdapConfigxRsrc.IG_SERVER_CERTIFICATE.toString(), "Servidor Identity Governance em {0}"},
					{LdapConfigxRsrc.INFO_AM_AUTO_OAUTH2_REFRESH.toString(),
							"Configuração bem-sucedida.\n\nVocê deve atualizar a configuração de IDP do Access Manager\nno console do Access Manager antes de tentar efetuar login."},
					{LdapConfigxRsrc.INFO_AM_AUTO_OAUTH2_REFRESH_NO_CHANGES
							.toString(),
							"Toda a configuração do Access Manager já está atualizada.\n\nNenhuma mudança foi feita no Access Manager."},
					{LdapConfigxRsrc.INFO_AM_AUTO_OAUTH2_SUCCESS.toString(), "Configuração bem-sucedida."},
					{LdapConfigxRsrc.INSERT_AUTH_SOURCE.toString(), "Inserir Fonte de Autenticação"}, {
					LdapConfigxRsrc.INSERT_AUTH_SOURCE_TOOLTIP.toString(),
					"Copia esta fonte de autenticação e insere a nova fonte de autenticação acima dela na lista."},
					{LdapConfigxRsrc.INSERT_ROLE_GENERATOR.toString(), "Inserir Gerador de Funções"}, {
					LdapConfigxRsrc.INSERT_ROLE_GENERATOR_TOOLTIP.toString(),
					"Copia este gerador de funções e insere o novo gerador de funções acima dele na lista."}, {
					LdapConfigxRsrc.INVALID_AUDIT_CERT_FILE_PATH.toString(),
					"Caminho inválido de arquivo do certificado de assinatura digital do Sentinel, ou o arquivo não pode ser lido nem gravado."},
					{LdapConfigxRsrc.INVALID_AUDIT_KEY_FILE_PATH.toString(),
							"Caminho inválido de arquivo da chave da assinatura digital do Sentinel, ou o arquivo não pode ser lido nem gravado."},
					{LdapConfigxRsrc.INVALID_AUTH_CONFIG_FILE_PATH.toString(),
							"Caminho inválido do arquivo de configuração de autorização, ou o arquivo não pode ser lido nem gravado."},
					{LdapConfigxRsrc.INVALID_CONTAINER_NAMING_ATTR.toString(),
							"{0}: ''{1}'' não é um atributo de nomeação para a classe de container LDAP ''{2}''."},
					{LdapConfigxRsrc.INVALID_CONTAINER_OBJECT_CLASS.toString(),
							"{0}: ''{1}'' não é um nome de classe de container LDAP válido."}, {
					LdapConfigxRsrc.INVALID_DIRECTORY_CONFIG.toString(), "config.xml de directoryService inválido."}, {
					LdapConfigxRsrc.INVALID_DIR_ERROR.toString(),
					"O valor especificado para o parâmetro {0} não faz referência a um diretório."}, {
					LdapConfigxRsrc.INVALID_FILE_ERROR.toString(),
					"O valor especificado para o parâmetro {0} não faz referência a um arquivo legível ou gravável."}, {
					LdapConfigxRsrc.INVALID_FRAMEWORK_CONFIG.toString(),
					"config.xml de frameworkService inválido."}, {
					LdapConfigxRsrc.INVALID_HIBERNATE_CFG_XML.toString(),
					"hibernate.cfg.xml inválido."}, {
					LdapConfigxRsrc.INVALID_HOST_ERROR.toString(),
					"Erro ao tentar contatar o Host Ldap informado"}, {
					LdapConfigxRsrc.INVALID_IDENTITY_VAULT_CREDENTIALS.toString(),
					"O nome, a senha ou ambos os dados do administrador do Identity Vault estão incorretos."},
					{LdapConfigxRsrc.INVALID_INTEGER_ERROR.toString(),
							"O valor especificado para o parâmetro {0} não é um número inteiro válido."}, {
					LdapConfigxRsrc.INVALID_INTEGER_RANGE_ERR.toString(),
					"O valor especificado para o parâmetro {0} deve estar entre {1} e {2}."}, {
					LdapConfigxRsrc.INVALID_JSON.toString(),
					"JSON inválido para propriedade de configuração de função."}, {
					LdapConfigxRsrc.INVALID_JSON_USER_LIST.toString(),
					"{0}: JSON inválido para lista de usuários."}, {
					LdapConfigxRsrc.INVALID_KEYSTORE_ERR.toString(),
					"Não foi possível carregar o keystore mencionado pelo parâmetro {0}: {1}"}, {
					LdapConfigxRsrc.INVALID_KEYSTORE_PATH.toString(),
					"Caminho de keystore inválido, ou o keystore não pode ser lido nem gravado."}, {
					LdapConfigxRsrc.INVALID_KEY_ALIAS_ERR.toString(),
					"O valor especificado para o parâmetro {0} não é um álias de chave no keystore."}, {
					LdapConfigxRsrc.INVALID_KEY_ERR.toString(),
					"Não foi possível carregar a chave mencionada pelo parâmetro {0}: {1}"}, {
					LdapConfigxRsrc.INVALID_KEY_TYPE_ERR.toString(),
					"A chave mencionada pelo parâmetro {0} não é privada."}, {
					LdapConfigxRsrc.INVALID_OBJECT_ERROR.toString(),
					"O valor especificado para o parâmetro {0} não faz referência a um objeto LDAP válido."}, {
					LdapConfigxRsrc.INVALID_PASSWORD_ERR.toString(),
					"A senha especificada para o parâmetro {0} é inválida."}, {
					LdapConfigxRsrc.INVALID_PKCS12_KEY.toString(),
					"Chave PKCS12 não reconhecida ou senha incorreta fornecida."}, {
					LdapConfigxRsrc.INVALID_PKCS8_KEY.toString(),
					"Chave privada PKCS8 não reconhecida ou senha fornecida incorreta."}, {
					LdapConfigxRsrc.INVALID_RBPM_CONFIG.toString(), "config.xml de RbpmAuthService inválido."}, {
					LdapConfigxRsrc.INVALID_ROLE_CONFIG.toString(), "config.xml de roleService inválido."}, {
					LdapConfigxRsrc.INVALID_SECURE_DATALOAD.toString(), "SECURITYPERMISSIONS.xml inválido."}, {
					LdapConfigxRsrc.INVALID_SELECTION.toString(), "Seleção inválida"}, {
					LdapConfigxRsrc.INVALID_USER_DN.toString(),
					"{0}: DN do Usuário ''{1}'' não encontrado no diretório."}, {
					LdapConfigxRsrc.INVALID_VALUE.toString(), "{0} é inválido(a)."}, {
					LdapConfigxRsrc.INVALID_VALUE_ERR.toString(),
					"O valor especificado para o parâmetro {0} deve ser um destes {1}."}, {
					LdapConfigxRsrc.INVALID_WEB_XML.toString(), "web.xml inválido."}, {
					LdapConfigxRsrc.INVOKE_CONSOLE_LDAP_SELECTOR.toString(), "?"},
					{LdapConfigxRsrc.JBOSS_TITLE.toString(), "Parar o JBoss"},
					{LdapConfigxRsrc.JKS.toString(), "Tipo de Keystore JKS"},
					{LdapConfigxRsrc.JKS_TIP.toString(), "Escolher JKS ao usar Tipo de Keystore JKS"},
					{LdapConfigxRsrc.KEEP.toString(), "Manter"},
					{LdapConfigxRsrc.KEYSTORE.toString(), "O Campo de Keystore Está Vazio."},
					{LdapConfigxRsrc.KEYSTORE_CARDINALITY_1_1.toString(), "Um arquivo, um par de chaves"}, {
					LdapConfigxRsrc.KEYSTORE_CARDINALITY_1_N.toString(), "Um arquivo, vários pares de chaves"},
					{LdapConfigxRsrc.KEYSTORE_CARDINALITY_N_1.toString(), "Vários arquivos"}, {
					LdapConfigxRsrc.KEYSTORE_ERR.toString(), "Erro de Keystore"}, {
					LdapConfigxRsrc.KEYSTORE_PROBLEM.toString(), "O caminho ou a senha do keystore está incorreto."},
					{LdapConfigxRsrc.KEYSTORE_PWD.toString(), "As senhas de keystore não correspondem."}, {
					LdapConfigxRsrc.KEYSTORE_SAVE_ERR.toString(),
					"Erro ao Exportar Certificado Identity Vault e Importar para KeyStore do JRE."}, {
					LdapConfigxRsrc.KEYSTORE_SELECT_TIP.toString(), "Selecione o keystore"},
					{LdapConfigxRsrc.KEYSTORE_TYPE_JCEKS.toString(), "JCEKS"},
					{LdapConfigxRsrc.KEYSTORE_TYPE_JKS.toString(), "JKS"},
					{LdapConfigxRsrc.KEYSTORE_TYPE_OTHER.toString(), "Outros"},
					{LdapConfigxRsrc.KEYSTORE_TYPE_PKCS12.toString(), "PKCS12"}, {
					LdapConfigxRsrc.KEYSTORE_UPDATE.toString(),
					"Teste de conexão LDAP/atualização de armazenamento de chave...Concluído."}, {
					LdapConfigxRsrc.LABEL_AM_OAUTH_PROGRESS.toString(), "Configuração do Access Manager"}, {
					LdapConfigxRsrc.LDAP_ADMIN_ERR.toString(), "Erro de Administrador do LDAP"}, {
					LdapConfigxRsrc.LDAP_ADMIN_ERR_MSG.toString(),
					"O Administrador do LDAP digitado não é válido."}, {
					LdapConfigxRsrc.LDAP_ADMIN_TIP.toString(),
					"Administrador do Identity Vault; por exemplo, cn=admin,o=sua_organização"}, {
					LdapConfigxRsrc.LDAP_AUTH_SRC.toString(), "Diretório LDAP"}, {
					LdapConfigxRsrc.LDAP_CONNECTION_CLOSED.toString(), "Conexão LDAP fechada"}, {
					LdapConfigxRsrc.LDAP_CONNECTION_ERR.toString(),
					"A conexão LDAP não é estabelecida com base nas informações que você digitou."}, {
					LdapConfigxRsrc.LDAP_DN_TYPE.toString(), "DN LDAP"}, {
					LdapConfigxRsrc.LDAP_ERR.toString(), "Erro de LDAP"}, {
					LdapConfigxRsrc.LDAP_ERROR_VALIDATING_USERS.toString(),
					"{0}: Erro do LDAP ao validar usuários: {1}."}, {
					LdapConfigxRsrc.LDAP_ERROR_VALIDATING_USER_DN.toString(),
					"{0}: Erro do LDAP ao validar DN do usuário ''{1}'': {2}."}, {
					LdapConfigxRsrc.LDAP_ERR_MSG.toString(), "Erro do LDAP ao validar campo de container."}, {
					LdapConfigxRsrc.LDAP_GUEST_SELECT_TIP.toString(), "Selecionar usuário convidado"}, {
					LdapConfigxRsrc.LDAP_HOST_ERR.toString(),
					"Host inválido; verifique se o host pode ser acessado e não contém uma porta."}, {
					LdapConfigxRsrc.LDAP_HOST_TIP.toString(),
					"Nome_host ou IP do Identity Vault; por exemplo, NomedoMeuServidor"}, {
					LdapConfigxRsrc.LDAP_IDENTITY.toString(), "Configurações do Identity Vault"}, {
					LdapConfigxRsrc.LDAP_OBJ_ERR.toString(), "Erro de Tela de Objeto LDAP"}, {
					LdapConfigxRsrc.LDAP_OBJ_SELECT.toString(), "Seletor de Objeto LDAP"}, {
					LdapConfigxRsrc.LDAP_OBJ_START_ERR1.toString(),
					"Host LDAP,\nPorta LDAP Não Segura,\nPorta LDAP Segura,\nAdministrador do LDAP,\nSenha do Administrador do LDAP\nNão pode estar vazio."},
					{LdapConfigxRsrc.LDAP_OBJ_START_ERR2.toString(),
							"Ocorreu um erro ao iniciar a tela de seleção do objeto do LDAP,\nNão foi possível conectar ao host LDAP especificado, Verifique se\n\nAdministrador do LDAP,\nSenha do Administrador do LDAP,\nHost LDAP,\nPorta LDAP Não Segura,\nPorta LDAP Segura\n\npossuem os valores corretos."},
					{LdapConfigxRsrc.LDAP_OBJ_START_ERR3.toString(),
							"Não foi possível se conectar ao Identity Vault especificado. Verifique se os seguintes valores estão corretos: \n\nAdministrador do Identity Vault,\nSenha do Administrador do Identity Vault,\nServidor do Identity Vault,\nPorta LDAP,\nPorta LDAP Segura"},
					{LdapConfigxRsrc.LDAP_PASSWORD_ERR.toString(), "A senha de {0} não está correta para {1}."}, {
					LdapConfigxRsrc.LDAP_SERVER_ADMIN_DN.toString(), "DN do admin do servidor LDAP"}, {
					LdapConfigxRsrc.LDAP_SERVER_ADMIN_PASSWORD.toString(), "Senha do admin do servidor LDAP"}, {
					LdapConfigxRsrc.LDAP_SERVER_CERTIFICATE.toString(), "Servidor LDAP em {0}"}, {
					LdapConfigxRsrc.LDAP_SERVER_NAME.toString(), "Nome de host do servidor LDAP"}, {
					LdapConfigxRsrc.LDAP_SERVER_NON_SECURE_PORT.toString(), "Porta não segura do servidor LDAP"}, {
					LdapConfigxRsrc.LDAP_SERVER_SECURE_PORT.toString(), "Porta segura do servidor LDAP"},
					{LdapConfigxRsrc.LOCALE.toString(), "Local"}, {
					LdapConfigxRsrc.LOCALE_TIP.toString(), "Identificador de idioma (ex. \"en\" ou \"zh\")."}, {
					LdapConfigxRsrc.LOCKSMITH_SELECT_TIP.toString(),
					"Selecione um administrador de aplicativo do usuário"}, {
					LdapConfigxRsrc.LOG_ADDING_SERVER_INDEX.toString(), "Adicionando índice do servidor de {0} a {1}"},
					{LdapConfigxRsrc.LOG_CONTACT_CUSTOMER_SUPPORT.toString(), "Contate o Suporte Técnico"},
					{LdapConfigxRsrc.LOG_CREATING_INDEXES.toString(), "Criando índices em {0}"},
					{LdapConfigxRsrc.LOG_ERROR_CHMOD.toString(), "Erro ao mudar permissões em\n\n {0}"}, {
					LdapConfigxRsrc.LOG_ERROR_CREATING_DIRECTORY.toString(), "Erro ao criar o diretório\n\n {0}"}, {
					LdapConfigxRsrc.LOG_ERROR_DEF_FILE_NOT_FOUND.toString(),
					"Arquivo de definição da interface do usuário não encontrado: {0}"}, {
					LdapConfigxRsrc.LOG_ERROR_DELETING_DIR.toString(), "Erro ao remover o diretório\n\n {0}"}, {
					LdapConfigxRsrc.LOG_ERROR_DELETING_FILE.toString(), "Erro ao remover o arquivo\n\n {0}"}, {
					LdapConfigxRsrc.LOG_ERROR_EXPORTING_CERTIFICATE_TO_FILE.toString(),
					"Erro ao exportar certificado para o arquivo\n\n {0}"}, {
					LdapConfigxRsrc.LOG_ERROR_INSTANTIATING_CONTAINER_FACTORY.toString(),
					"Erro ao instanciar objeto Fábrica para o comportamento específico do container da Web: {0}"}, {
					LdapConfigxRsrc.LOG_ERROR_INSTANTIATING_EXECUTOR.toString(), "Erro ao instanciar executor para {0}"}, {
					LdapConfigxRsrc.LOG_ERROR_INSTANTIATING_VALIDATOR.toString(),
					"Erro ao instanciar validador para {0}"}, {
					LdapConfigxRsrc.LOG_ERROR_LOADING_CONFIGURATION.toString(),
					"Erro ao carregar configuração atual: {0}"}, {
					LdapConfigxRsrc.LOG_ERROR_LOADING_DEFINITIONS.toString(),
					"Erro ao carregar definição da interface do usuário: {0}"}, {
					LdapConfigxRsrc.LOG_ERROR_MERGING_CONFIGURATION.toString(),
					"Impossível criar a configuração padrão para fundir as propriedades de configuração com a configuração fornecida pelo instalador: {0}"}, {
					LdapConfigxRsrc.LOG_ERROR_MERGING_CONFIGURATION_PROPERTY.toString(),
					"Impossível criar a propriedade de configuração padrão {0} na configuração fornecida pelo instalador: {1}"}, {
					LdapConfigxRsrc.LOG_ERROR_READING_DRIVER_CONFIG.toString(),
					"Erro ao ler configuração do driver de {0}. Impossível atualizar nome de contexto."}, {
					LdapConfigxRsrc.LOG_ERROR_RENAMING_FILE.toString(),
					"Erro ao renomear arquivo de\n\n {0}\n\npara\n\n {1}"}, {
					LdapConfigxRsrc.LOG_ERROR_SAVING_SILENT_INSTALL.toString(),
					"Erro ao aplicar valores de configuração do arquivo de instalação silenciosa. Cancelando."}, {
					LdapConfigxRsrc.LOG_ERROR_STARTING_DRIVER.toString(), "Erro ao iniciar {0}"}, {
					LdapConfigxRsrc.LOG_ERROR_STARTING_JBOSS.toString(),
					"O Scanner de Implantação do JBoss não foi iniciado por causa do erro: {0}"},
					{LdapConfigxRsrc.LOG_ERROR_STOPPING_DRIVER.toString(), "Erro ao parar {0}"}, {
					LdapConfigxRsrc.LOG_ERROR_STOPPING_JBOSS.toString(),
					"O Scanner de Implantação do JBoss não foi parado. O JBoss não está em execução ou ocorreu um erro."}, {
					LdapConfigxRsrc.LOG_ERROR_UPDATING_CONTEXT_NAME_IN_DN.toString(),
					"Erro ao atualizar nome de contexto na configuração de {0}"}, {
					LdapConfigxRsrc.LOG_ERROR_UPDATING_FILE.toString(), "Erro ao atualizar o arquivo\n\n {0}"}, {
					LdapConfigxRsrc.LOG_ERROR_UPDATING_RBPM_CONTEXT.toString(),
					"Erro ao atualizar nome de contexto do RBPM"}, {
					LdapConfigxRsrc.LOG_ERROR_WRITING_SILENT_FILE.toString(),
					"Erro ao gravar no arquivo de propriedades de configuração {0}"},
					{LdapConfigxRsrc.LOG_INDEXES_ADDED.toString(), "Os índices foram adicionados a {0} com êxito"},
					{LdapConfigxRsrc.LOG_INDEXES_REMOVED.toString(), "Os índices foram removidos de {0} com êxito"},
					{LdapConfigxRsrc.LOG_INDEXES_WILL_BECOME_ACTIVE.toString(),
							"As mudanças do índice se tornarão ativas quando o servidor {0} for reiniciado ou o processo de limber for executado"},
					{LdapConfigxRsrc.LOG_MISSING_EXT_PWD_WAR.toString(),
							"Arquivo .war {0} externo de \"Senha Esquecida\" não encontrado"}, {
					LdapConfigxRsrc.LOG_MSG_CONTEXT_UPDATE_SUCCESSFUL.toString(),
					"Atualização do nome do contexto RBPM concluída no driver {0}"},
					{LdapConfigxRsrc.LOG_MSG_STARTING_DRIVER.toString(), "Iniciando o driver {0}"},
					{LdapConfigxRsrc.LOG_MSG_STOPPING_DRIVER.toString(), "Parando o driver {0}"},
					{LdapConfigxRsrc.LOG_MSG_UPDATING_DRIVER_CONTEXT.toString(),
							"Atualizando nome do contexto RBPM de {0} para {1} no driver {2}"},
					{LdapConfigxRsrc.LOG_REMOVING_INDEXES.toString(), "Removendo índices de {0}"},
					{LdapConfigxRsrc.LOG_REMOVING_SERVER_INDEX.toString(), "Removendo índice do servidor de {0} de {1}"},
					{LdapConfigxRsrc.LOG_RESTART_JBOSS.toString(), "Reinicie o JBoss manualmente"},
					{LdapConfigxRsrc.LOG_SILENT_INSTALL_COMPLETE.toString(),
							"Configuração atualizada. Execute configupdate para verificar as configurações antes de continuar."},
					{LdapConfigxRsrc.LOG_SILENT_INSTALL_VALUES_READ.toString(),
							"Valores de configuração do arquivo de instalação silenciosa {0} aceitos. Gravando a configuração."},
					{LdapConfigxRsrc.LOG_STARTING_JBOSS.toString(), "Iniciando o Scanner de Implantação do JBoss"},
					{LdapConfigxRsrc.LOG_STOPPING_JBOSS.toString(), "Parando o Scanner de Implantação do JBoss"},
					{LdapConfigxRsrc.LOG_STOP_RESTART_JBOSS.toString(),
							"Pare e reinicie o JBoss antes de continuar"}, {
					LdapConfigxRsrc.LOG_UPDATING_EXT_PWD_WAR.toString(),
					"Atualizando arquivo .war {0} externo de \"Senha Esquecida\""}, {
					LdapConfigxRsrc.LOG_UPDATING_WAR_FILE.toString(), "Atualizando {0}"}, {
					LdapConfigxRsrc.LOG_WARNING_NO_NPKI.toString(), "Impossível criar objetos Raiz Confiável de SAML."},
					{LdapConfigxRsrc.LOG_WARNING_NO_SECRET_STORE.toString(),
							"Impossível ler ou gravar as senhas de conta de servidor SMTP de Notificação porque o TLS não está sendo usado."}, {
					LdapConfigxRsrc.MAPPED_ROLE.toString(), "Função Mapeada"}, {
					LdapConfigxRsrc.MAPPED_ROLES.toString(), "Funções Mapeadas"}, {
					LdapConfigxRsrc.MASTER_PASSWORD_ENTER.toString(), "Inserir senha de keystore master"}, {
					LdapConfigxRsrc.MENU_NUMBER_SEPARATOR.toString(), ")"}, {
					LdapConfigxRsrc.MENU_PROMPT_SEPARATOR.toString(), "=>"},
					{LdapConfigxRsrc.META_IDENTITY.toString(), "Identidade do Usuário do Identity Vault"}, {
					LdapConfigxRsrc.MISSING_CONFIGURATION_PROPERTIES.toString(),
					"As propriedades necessárias para conexão com o servidor LDAP estão ausentes: {0}"}, {
					LdapConfigxRsrc.MISSING_IDENTITY_VAULT_CONNECTION_VALUES.toString(),
					"Uma ou mais propriedades de conexão do Identity Vault necessárias estão ausentes."},
					{LdapConfigxRsrc.MODIFY_LOCALE.toString(), "Modificar Idioma"}, {
					LdapConfigxRsrc.MORE_ITEMS_LABEL.toString(), "Mostrar mais entradas"}, {
					LdapConfigxRsrc.MSG_APP_TRUSTSTORE_CONNECT_ERROR.toString(),
					"Impossível se conectar aos seguintes servidores:\n\n{0}\n\nIsso indica que um URI está mal configurado ou que o servidor que hospeda o URI não está em execução.\n\nCorrija o problema e execute o utilitário de configuração novamente."},
					{LdapConfigxRsrc.MSG_APP_TRUSTSTORE_REJECTED_CERTS.toString(),
							"Você rejeitou os certificado para os seguintes endpoints:\n\n{0}\n\nIsso pode causar erros de tempo de execução no aplicativo."},
					{LdapConfigxRsrc.MSG_APP_TRUSTSTORE_UNEXPECTED_ERRORS.toString(),
							"Erros inesperados ao tentar conectar-se com os seguintes endpoints:\n\n{0}\n\nIsso pode resultar em erros de tempo de execução no aplicativo."},
					{LdapConfigxRsrc.MULTIPLE_REPORT_ADMIN_ROLES.toString(),
							"Vários objetos Função do admin de relatório encontrados no diretório."}, {
					LdapConfigxRsrc.MUST_BE_XML.toString(), "{0} deve ser um documento XML."}, {
					LdapConfigxRsrc.MUST_MATCH_PATTERN.toString(),
					"{0} deve corresponder à expressão regular \"{1}\"."}, {
					LdapConfigxRsrc.NAAF_CREATE_ENDPOINT_ERR.toString(),
					"{0}: Erro ao tentar criar o novo endpoint de Autenticação Avançada com o nome {1}:\n\n{2}"}, {
					LdapConfigxRsrc.NAAF_ENDPOINT_EXISTS.toString(),
					"{0}: Já existe um endpoint de Autenticação Avançada com o nome {1}."},
					{LdapConfigxRsrc.NAAF_LOAD_EQUAL.toString(), "Igual"},
					{LdapConfigxRsrc.NAAF_LOAD_PERCENT.toString(), "{0}%"}, {
					LdapConfigxRsrc.NAAF_SERVER_CERTIFICATE.toString(), "Servidor de Autenticação Avançada em {0}"}, {
					LdapConfigxRsrc.NAAF_SERVER_CONNECT_TIMEOUT_HEADER.toString(),
					"<html><div align=\"center\">Conectar<br/>Tempo de Espera</div></html>"}, {
					LdapConfigxRsrc.NAAF_SERVER_ERROR_CONNECTION_PERMANENT.toString(),
					"{0}: Erro ao tentar conectar-se ao servidor de Autenticação Avançada {1}:\n\n{2}"}, {
					LdapConfigxRsrc.NAAF_SERVER_ERROR_CONNECTION_TRANSIENT.toString(),
					"{0}: Erro temporário ao tentar conectar-se ao servidor de Autenticação Avançada {1}:\n\n{2}"}, {
					LdapConfigxRsrc.NAAF_SERVER_ERROR_EMPTY.toString(),
					"Pelo menos um servidor de Autenticação Avançada deve ser especificado."}, {
					LdapConfigxRsrc.NAAF_SERVER_ERROR_MISSING_HOST.toString(),
					"Nome de host ou endereço do servidor de Autenticação Avançada ausente."}, {
					LdapConfigxRsrc.NAAF_SERVER_HINT.toString(),
					"Digitar nome de host ou endereço"}, {
					LdapConfigxRsrc.NAAF_SERVER_HOST_HEADER.toString(),
					"<html><div align=\"center\">Nome de Host ou<br/>Endereço IP</div></html>"}, {
					LdapConfigxRsrc.NAAF_SERVER_LOAD_HEADER.toString(),
					"<html><div align=\"center\">Porcentagem<br/>Carregar</div></html>"}, {
					LdapConfigxRsrc.NAAF_SERVER_PORT_HEADER.toString(),
					"<html><div align=\"center\">Porta<br/>TCP</div></html>"}, {
					LdapConfigxRsrc.NAAF_SERVER_READ_TIMEOUT_HEADER.toString(),
					"<html><div align=\"center\">Ler<br/>Tempo de Espera</div></html>"},
					{LdapConfigxRsrc.NAVIGATE_UP_CONSOLE.toString(), "Até {0}"},
					{LdapConfigxRsrc.NEGATE.toString(), "Negar"},
					{LdapConfigxRsrc.NEW_LOCALE.toString(), "Adicionar um novo idioma"},
					{LdapConfigxRsrc.NEW_OBJ.toString(), "Adicionar um novo Objeto Container"},
					{LdapConfigxRsrc.NEXT.toString(), "Avançar"},
					{LdapConfigxRsrc.NEXT_CERT.toString(), "Próximo na cadeia"}, {
					LdapConfigxRsrc.NO.toString(), "Não"}, {
					LdapConfigxRsrc.NOTF_SMTP_EMAIL_ERR.toString(), "Erro de E-mail SMTP de Notificação"}, {
					LdapConfigxRsrc.NOTF_SMTP_EMAIL_ERR_MSG.toString(),
					"Origem do E-mail SMTP de Notificação vazia ou inválida."}, {
					LdapConfigxRsrc.NOTF_SMTP_HOST_ERR.toString(), "Erro de Host SMTP de Notificação"}, {
					LdapConfigxRsrc.NOTF_SMTP_HOST_ERR_MSG.toString(), "Host de E-mail SMTP de Notificação vazio."}, {
					LdapConfigxRsrc.NOTIFICATION_CONTEXT_CHANGED.toString(),
					"O nome do contexto foi modificado de {0} para {1}."}, {
					LdapConfigxRsrc.NOTIFICATION_IDV_PROPERTIES_NOT_READ.toString(),
					"Impossível ler os diversos valores de propriedade de configuração de Gerenciamento de Senha e Configuração do Servidor de E-mail\ndo Identity Vault.\n\nOs valores de propriedade serão atualizados e mostrados quando as Configurações válidas do Identity Vault\nestiverem disponíveis."},
					{LdapConfigxRsrc.NOTIFY_ACTION_RESTART_DRIVER.toString(),
							"Reinicie o driver manualmente."}, {
					LdapConfigxRsrc.NOTIFY_ERROR_RESTARTING_DRIVER.toString(),
					"O driver\n\n {0}\n\nnão pôde ser reiniciado ou não foi reiniciado rapidamente."}, {
					LdapConfigxRsrc.NOTIFY_SMTP_EMAIL_FROM_TIP.toString(),
					"Servidor SMTP usado para notificação por e-mail"}, {
					LdapConfigxRsrc.NOTIFY_SMTP_EMAIL_IMAGE_TIP.toString(),
					"Local da imagem da Notificação por E-mail, ex.: http://localhost:8080/IDMProv/images"}, {
					LdapConfigxRsrc.NOT_SPECIFIED.toString(), "Não especificado"}, {
					LdapConfigxRsrc.NO_EMAIL_SERVER_ERR.toString(),
					"Aviso: O host SMTP inserido não está acessível."}, {
					LdapConfigxRsrc.NO_ROUTE_TO_HOST.toString(), "Sem roteamento para o host."}, {
					LdapConfigxRsrc.OAUTH_CLIENT_ID.toString(), "ID do cliente OAuth"}, {
					LdapConfigxRsrc.OAUTH_CLIENT_ID_DESC.toString(),
					"O valor usado pelo cliente OAuth para se identificar ao servidor OAuth."}, {
					LdapConfigxRsrc.OAUTH_CLIENT_REDIRECT_URI.toString(), "URI de redirecionamento do OAuth"}, {
					LdapConfigxRsrc.OAUTH_CLIENT_REDIRECT_URI_DESC.toString(),
					"O URL usado pelo provedor de OAuth para redirecionar o browser para o cliente da Web do OAuth após o término da autenticação."},
					{LdapConfigxRsrc.OAUTH_CLIENT_RESPONSE_TYPES.toString(), "Tipos de respostas do cliente OAuth"}, {
					LdapConfigxRsrc.OAUTH_CLIENT_RESPONSE_TYPES_DESC.toString(),
					"Uma lista separada por vírgulas de tipos de resposta OAuth para os quais o cliente será habilitado (valores válidos: code, implicit, password, client_credentials)."},
					{LdapConfigxRsrc.OAUTH_CLIENT_SECRET.toString(), "Segredo do cliente OAuth"}, {
					LdapConfigxRsrc.OAUTH_CLIENT_SECRET_DESC.toString(),
					"O segredo compartilhado usado pelo cliente OAuth para se autenticar no servidor OAuth."}, {
					LdapConfigxRsrc.OCSP_URI_TIP.toString(),
					"URI de ponto de acesso de OCSP: Se a instalação do cliente usar o protocolo OSCP (On-Line Certificate Status Protocol), forneça um URI (Uniform Resource Identifier). Por exemplo, o formato é http://hstport/ocspLocal."},
					{LdapConfigxRsrc.OK.toString(), "OK"},
					{LdapConfigxRsrc.OSP_EXP_CONSTANT_VALUE.toString(), "Valor"},
					{LdapConfigxRsrc.OSP_EXP_EXPRESSION_LABEL.toString(), "Expressão"},
					{LdapConfigxRsrc.OSP_EXP_PLACEHOLDER_LABEL.toString(), "Novo"},
					{LdapConfigxRsrc.OSP_EXP_REQUEST_ATTR.toString(), "Solicitação"},
					{LdapConfigxRsrc.OSP_EXP_USER_ATTR.toString(), "Usuário"},
					{LdapConfigxRsrc.PKCS12.toString(), "Tipo de Keystore PKCS12"},
					{LdapConfigxRsrc.PKCS12_TIP.toString(), "Escolher PKCS12 ao usar tipo de Keystore PKCS12"}, {
					LdapConfigxRsrc.PRD_ADMIN_ERR.toString(), "Erro do Administrador de PRD."}, {
					LdapConfigxRsrc.PRD_ADMIN_ERR_MSG.toString(), "O Administrador de PRD digitado é inválido."}, {
					LdapConfigxRsrc.PRD_ADMIN_TIP.toString(), "Administrador de Segurança de PRD"},
					{LdapConfigxRsrc.PREV_CERT.toString(), "Anterior na cadeia"}, {
					LdapConfigxRsrc.PRIVATE_KEYSTORE_PWD.toString(),
					"As senhas de keystore particular não correspondem."}, {
					LdapConfigxRsrc.PRIVATE_KEYSTORE_SELECT_TIP.toString(), "Selecione o keystore de chave privada"},
					{LdapConfigxRsrc.PRIVATE_KEY_ALIAS.toString(), "Álias de Chave Privada"}, {
					LdapConfigxRsrc.PRIVATE_KEY_ALIAS_TIP.toString(), "O álias da chave privada; o padrão é \"novellIDMUserApp\""},
					{LdapConfigxRsrc.PRIVATE_KEY_PASSWORD.toString(), "Senha de Chave Privada"}, {
					LdapConfigxRsrc.PRIVATE_KEY_PWD.toString(), "As senhas de chave privada não correspondem."},
					{LdapConfigxRsrc.PRIVATE_KEY_STORE.toString(), "Armazenamento de Chave Privada"}, {
					LdapConfigxRsrc.PRIVATE_STORE_PASSWORD.toString(), "Senha de Keystore Particular"}, {
					LdapConfigxRsrc.PRIVATE_STORE_PATH.toString(), "Caminho de Keystore Particular"}, {
					LdapConfigxRsrc.PRIVATE_STORE_PATH_TIP.toString(),
					"O caminho do keystore; o padrão é \"JRE's jre/lib/security/cacerts\""}, {
					LdapConfigxRsrc.PROPERTY_IDENTIFIER.toString(), "{0}: ''{1}''"},
					{LdapConfigxRsrc.PROTOCOL_TCP.toString(), "TCP"},
					{LdapConfigxRsrc.PROTOCOL_UDP.toString(), "UDP"}, {
					LdapConfigxRsrc.PROVISION_CONTAINER_ERR.toString(), "Erro no Driver do Aplicativo de Usuário"}, {
					LdapConfigxRsrc.PROVISION_CONTAINER_ERR_MSG.toString(),
					"O Driver do Aplicativo de Usuário inserido não é válido ou não é um objeto Container definido nas opções avançadas."}, {
					LdapConfigxRsrc.PROVISION_DRIVER_SELECT_TIP.toString(), "Selecionar driver de aprovisionamento"}, {
					LdapConfigxRsrc.PROV_APP_ADMIN_ERR.toString(),
					"Erro do Administrador de Aplicativo de Aprovisionamento"}, {
					LdapConfigxRsrc.PROV_APP_ADMIN_ERR_MSG.toString(),
					"O Administrador de Aplicativo de Aprovisionamento digitado é inválido."}, {
					LdapConfigxRsrc.PROV_LOCKSMITH_SELECT_TIP.toString(),
					"Selecione um administrador de aplicativo de aprovisionamento"}, {
					LdapConfigxRsrc.PWDMGTRTNURL_EMPTY.toString(),
					"O Link de Retorno de Senha Esquecida está vazio."}, {
					LdapConfigxRsrc.PWDMGTRTNURL_WRONG_FORMAT.toString(),
					"O Link de Retorno de Senha Esquecida é inválido"}, {
					LdapConfigxRsrc.PWDMGTURL_EMPTY.toString(), "O Link de Senha Esquecida está vazio."}, {
					LdapConfigxRsrc.PWDMGTURL_WRONG_FORMAT.toString(),
					"O Link de Senha Esquecida deve estar no formato http(s)://pwdmgthost:(secure)port/pwdmgtwar/jsps/pwdmgt/ForgotPassword.jsp"},
					{LdapConfigxRsrc.PWD_ERR.toString(), "Erro de Senha"},
					{LdapConfigxRsrc.PWD_MGT_EXT.toString(), "Externo"},
					{LdapConfigxRsrc.PWD_MGT_INT.toString(), "Interno"},
					{LdapConfigxRsrc.PWD_MGT_NONE.toString(), "Nenhum"},
					{LdapConfigxRsrc.RAW_MESSAGE.toString(), "{0}"}, {
					LdapConfigxRsrc.RBPMAUTHSERVICE_RBPM_COMPLIANCE_ADMIN_ASSIGNED_IDENTITY_DN.toString(),
					"Administrador de Conformidade"}, {
					LdapConfigxRsrc.RBPMAUTHSERVICE_RBPM_COMPLIANCE_ADMIN_ASSIGNED_IDENTITY_DN_DESC.toString(),
					"O administrador de conformidade"}, {
					LdapConfigxRsrc.RBPMAUTHSERVICE_RBPM_RBPM_CFG_ADMIN_ASSIGNED_IDENTITY_DN.toString(),
					"Administrador de Configuração de RBPM"}, {
					LdapConfigxRsrc.RBPMAUTHSERVICE_RBPM_RESOURCES_ADMIN_ASSIGNED_IDENTITY_DN.toString(),
					"Administrador de Recursos"}, {
					LdapConfigxRsrc.RBPMAUTHSERVICE_RBPM_ROLES_ADMIN_ASSIGNED_IDENTITY_DN.toString(),
					"Administrador de Funções"}, {
					LdapConfigxRsrc.RBPMAUTHSERVICE_RBPM_ROLES_ADMIN_ASSIGNED_IDENTITY_DN_DESC.toString(),
					"Selecione o nome do Administrador de Funções (DN) do objeto Container de Funções como, por ex., ou=mycontainer,o=mycompany"}, {
					LdapConfigxRsrc.RBPMAUTHSERVICE_RBPM_SEC_ADMIN_ASSIGNED_IDENTITY_DN.toString(),
					"Administrador de Segurança"},
					{LdapConfigxRsrc.RBPMAUTHSERVICE_REPORT_ADMIN_ASSIGNED_IDENTITY_DN.toString(),
							"Administrador do Gerador de Relatórios do RBPM"}, {
					LdapConfigxRsrc.RBPMAUTHSERVICE_REPORT_ADMIN_ASSIGNED_IDENTITY_DN_DESC.toString(),
					"Informar o Administrador de Configuração do RBPM"}, {
					LdapConfigxRsrc.RBPM_ADMIN_ERR.toString(), "Erro do Administrador de RBPM."}, {
					LdapConfigxRsrc.RBPM_ADMIN_ERR_MSG.toString(), "O Administrador de RBPM digitado é inválido."}, {
					LdapConfigxRsrc.RBPM_CONFIG_NOT_FOUND.toString(),
					"config.xml de RbpmAuthService não encontrado."}, {
					LdapConfigxRsrc.RBPM_LOG_PREFIX_ERR.toString(),
					"O identificador de prefixo do registro não pode ficar vazio."}, {
					LdapConfigxRsrc.RBPM_LOG_PREFIX_MSG.toString(),
					"É necessário reiniciar o servidor para que a mudança no prefixo de registro entre em vigor."}, {
					LdapConfigxRsrc.REALM_TITLE.toString(), "Configuração do RaltaRex"}, {
					LdapConfigxRsrc.RECAPTCHA2_SERVER_CERTIFICATE.toString(), "Servidor reCAPTCHA em {0}"}, {
					LdapConfigxRsrc.REENTER_LDAP_CONNECTION_INFO.toString(),
					"1)Digite novamente as informações do LDAP 2)Continuar: [1]"},
					{LdapConfigxRsrc.REMOVE_USER.toString(), "Remover Usuário: {0}"}, {
					LdapConfigxRsrc.RENAME_EXTERNAL_WAR_FAILURE.toString(),
					"\nFalha ao renomear arquivo war externo de {0} para {1}.\nO war já deve existir.\n"}, {
					LdapConfigxRsrc.RENAME_EXTERNAL_WAR_SUCCESS.toString(),
					"Êxito na renomeação do arquivo war externo de {0} para {1}. Atualize o parâmetro -extFile no configupdate.sh ou no configupdate.bat para refletir o novo nome do war."}, {
					LdapConfigxRsrc.REPORTING_DEFS_ERROR.toString(),
					"Impossível abrir o arquivo de definição de geração de relatórios 'reporting-defs.xml'."}, {
					LdapConfigxRsrc.REPORTING_PROXY_SERVER_CERTIFICATE.toString(),
					"Servidor proxy gerador de relatórios em {0}"}, {
					LdapConfigxRsrc.REPORT_ADMIN_ASSIGN_REQUEST.toString(),
					"Solicitação de atribuição de administrador de relatório"}, {
					LdapConfigxRsrc.REPORT_ADMIN_ERR.toString(), "Erro do Administrador de Relatórios"}, {
					LdapConfigxRsrc.REPORT_ADMIN_ERR_MSG.toString(),
					"Problema ao atualizar o Administrador do Gerador de Relatórios.\nVerifique o caminho e tente novamente."}, {
					LdapConfigxRsrc.REPORT_ADMIN_ROLE_OBJECT_EXISTS.toString(),
					"O objeto Função do admin de relatório já existe. Não é permitido criar vários desses objetos."}, {
					LdapConfigxRsrc.REPORT_ADMIN_TIP.toString(), "Digitar Administrador do Gerador de Relatórios do RBPM"},
					{LdapConfigxRsrc.REPORT_ERR.toString(),
							"O URL deve estar no formato http://nome_do_host:porta/IDMRPT"}, {
					LdapConfigxRsrc.REPORT_MESSAGE_INFO.toString(),
					"A reinicialização do valor de Segurança do Administrador exige a reimplantação do Aplicativo de Usuário para entrar em vigor"}, {
					LdapConfigxRsrc.REPORT_RETENTION_VALUES.toString(), "Valores de Retenção de Relatório"}, {
					LdapConfigxRsrc.RESET_MESSAGE_INFO.toString(),
					"A reinicialização do valor de Segurança do Administrador exigirá uma reimplantação do Aplicativo de Usuário para entrar em vigor"},
					{LdapConfigxRsrc.RES_ADMIN_ERR.toString(), "Erro do Administrador de Recursos."}, {
					LdapConfigxRsrc.RES_ADMIN_ERR_MSG.toString(), "O Administrador de Recursos digitado é inválido."}, {
					LdapConfigxRsrc.REVERSE_PROXY_CERTIFICATE.toString(),
					"Servidor de autenticação por proxy reverso em {0}"}, {
					LdapConfigxRsrc.ROLES_CONTAINER_ERR.toString(), "Erro do Administrador de Funções"}, {
					LdapConfigxRsrc.ROLES_CONTAINER_ERR_MSG.toString(),
					"O Administrador de Funções inserido não é válido ou um objeto de container definido não existe em opções avançadas."}, {
					LdapConfigxRsrc.ROLES_CONTAINER_SELECT_TIP.toString(), "Selecionar Administrador de Funções"},
					{LdapConfigxRsrc.ROLE_ADMIN_ERR.toString(), "Erro do Administrador de Função."}, {
					LdapConfigxRsrc.ROLE_ADMIN_ERR_MSG.toString(), "O Administrador de Função digitado é inválido."},
					{LdapConfigxRsrc.ROLE_ADMIN_TIP.toString(), "Administrador de Segurança de Função"}, {
					LdapConfigxRsrc.ROLE_CONFIG_NOT_FOUND.toString(), "config.xml de RoleService não encontrado."}, {
					LdapConfigxRsrc.ROLE_CONTEXT_NAME_ERROR_MSG.toString(),
					"Houve um problema ao atualizar o Driver de Serviço de Função com o novo contexto.\nVerifique o contexto e tente de novo.\nNenhuma mudança será feita"}, {
					LdapConfigxRsrc.ROLE_DRIVER_INFO_MSG.toString(),
					"Será preciso digitar seu Nome do Driver de Função para mudar o contexto."}, {
					LdapConfigxRsrc.ROLE_DRIVER_INFO_MSG_SSO.toString(),
					"Verifique se qualquer caminho ou URL de Single Sign-on que inclua o contexto foi atualizado.\n\nÉ necessário digitar seu Nome do Driver de Função para mudar o contexto."}, {
					LdapConfigxRsrc.ROLE_DRIVER_INFO_TITLE.toString(), "Driver de Função Necessário"}, {
					LdapConfigxRsrc.ROLE_DRIVER_NAME_ERROR.toString(), "Erro com o Driver de Função inserido"}, {
					LdapConfigxRsrc.ROLE_DRIVER_NAME_TIP.toString(),
					"Seu nome DN do Driver de Função (cn=MeuDriverdeFunção,cn=DriversdeTeste,o=acme)"},
					{LdapConfigxRsrc.ROLE_GENERATOR.toString(), "Gerador de Funções"},
					{LdapConfigxRsrc.ROLE_GENERATORS.toString(), "Geradores de Funções"}, {
					LdapConfigxRsrc.ROLE_GENERATOR_TOOLTIP.toString(), "Tipo de gerador de funções."}, {
					LdapConfigxRsrc.ROLE_GENERATOR_TYPE.toString(), "Tipo de Gerador de Funções"},
					{LdapConfigxRsrc.ROLE_MAP.toString(), "Mapa de Funções"}, {
					LdapConfigxRsrc.ROOT_CONTAINER_ERR.toString(), "Erro de DN de Container Raiz"}, {
					LdapConfigxRsrc.ROOT_CONTAINER_ERR_MSG.toString(),
					"O DN de Container Raiz digitado não é válido ou não é um objeto Container definido nas opções avançadas."}, {
					LdapConfigxRsrc.ROOT_CONTAINER_SELECT_TIP.toString(), "Selecionar container raiz"},
					{LdapConfigxRsrc.RPT_LANDING_PAGE.toString(), "Landing Page"},
					{LdapConfigxRsrc.RPT_REPORT_ADMIN.toString(), "Administradores de Relatórios"},
					{LdapConfigxRsrc.RPT_ROLE.toString(), "Função de Relatório"},
					{LdapConfigxRsrc.RPT_ROLE_CONFIGURATION.toString(), "Configuração de Função"}, {
					LdapConfigxRsrc.RPT_SERVER_CERTIFICATE.toString(), "Servidor gerador de relatórios em {0}"}, {
					LdapConfigxRsrc.SAML2_CANT_LOAD_METADATA.toString(),
					"{0}: Impossível carregar metadados SAML 2.0 do IDP: {1}"}, {
					LdapConfigxRsrc.SAML2_CANT_LOAD_METADATA_ACTION.toString(),
					"Verifique se o URL dos metadados IDP estão corretos."}, {
					LdapConfigxRsrc.SAML2_CANT_VERIFY_METADATA.toString(),
					"Impossível verificar metadados SAML 2.0 do IDP: {0}"}, {
					LdapConfigxRsrc.SAML2_METADATA_NOT_XML.toString(),
					"Os metadados do URL não são analisados como XML: {0}"},
					{LdapConfigxRsrc.SAML_IDP_CERTIFICATE.toString(), "IDP do SAML em {0}"},
					{LdapConfigxRsrc.SAVE_CONFIG.toString(), "Gravando Configuração do LDAP"}, {
					LdapConfigxRsrc.SAVE_CONFIG_ERR.toString(), "Erro ao gravar configuração."}, {
					LdapConfigxRsrc.SAVE_CONFIG_ERR_MSG.toString(),
					"Host LDAP,\nPorta LDAP Não Segura,\nPorta LDAP Segura,\nAdministrador do LDAP,\nSenha do Administrador do LDAP,\nDN do Container Root,\nDN do Container de Usuários,\nDN do Container de Grupos,\nDriver do Aplicativo de Usuário,\nAdministrador do Aplicativo de Usuário\nNão Pode Estar Vazio.\nO Administrador do Aplicativo de Usuário e Todos os\nContainers Devem Estar em DN Completo."}, {
					LdapConfigxRsrc.SAVE_CONSOLE.toString(), "Gravar"}, {
					LdapConfigxRsrc.SCHEMA_INVALID.toString(),
					"AVISO: o esquema não está pronto para instalação."}, {
					LdapConfigxRsrc.SCHEMA_VALID.toString(), "Esquema atualizado e pronto para instalação."}, {
					LdapConfigxRsrc.SCOPE_ONE_LEVEL.toString(), "Filhos imediatos"}, {
					LdapConfigxRsrc.SCOPE_SUBTREE.toString(), "Subárvore"},
					{LdapConfigxRsrc.SEARCH.toString(), "Pesquisar"}, {
					LdapConfigxRsrc.SECRETSTORE_PROBLEM.toString(), "Impossível criar um acessador SecretStore."}, {
					LdapConfigxRsrc.SECURE_DATALOAD_CONFIG_NOT_FOUND.toString(),
					"SECURITYPERMISSIONS.xml não encontrado."}, {
					LdapConfigxRsrc.SECURE_PORT_INVALID.toString(),
					"A porta segura deve ser um valor numérico."}, {
					LdapConfigxRsrc.SEC_ADMIN_ERR.toString(), "Erro do Administrador de Segurança."}, {
					LdapConfigxRsrc.SEC_ADMIN_ERR_MSG.toString(),
					"O Administrador de Segurança digitado é inválido."},
					{LdapConfigxRsrc.SELECTED.toString(), "Selecionado"},
					{LdapConfigxRsrc.SELECTION.toString(), "Seleção [{0}]"},
					{LdapConfigxRsrc.SELECT_ITEM_LABEL.toString(), "Selecionar {0}"},
					{LdapConfigxRsrc.SELECT_VALUE_PROMPT.toString(), "Selecionar {0} [{1}]"},
					{LdapConfigxRsrc.SERVER_CERT.toString(), "Certificado do Servidor"}, {
					LdapConfigxRsrc.SERVER_DN_ERR.toString(), "Erro de DN do Servidor"}, {
					LdapConfigxRsrc.SERVER_DN_ERR_MSG.toString(), "O DN do Servidor digitado não é válido."}, {
					LdapConfigxRsrc.SESSION.toString(), "Valor de Tempo de Espera de Sessão Inválido."}, {
					LdapConfigxRsrc.SESSION_ERR.toString(), "Erro de tempo de espera da sessão"}, {
					LdapConfigxRsrc.SHOW_ADVANCED.toString(), "Mostrar opções avançadas"}, {
					LdapConfigxRsrc.SMTP_SERVER_CERTIFICATE.toString(), "Servidor SMTP em {0}"}, {
					LdapConfigxRsrc.SSO_CONFIG_AUTO.toString(), "Auto"},
					{LdapConfigxRsrc.SSO_CONFIG_MANUAL_PKCS12.toString(), "Manual PKCS12"}, {
					LdapConfigxRsrc.SSO_CONFIG_MANUAL_PKCS8.toString(), "Manual PKCS8"}, {
					LdapConfigxRsrc.SSO_CONFIG_NO_CHANGE.toString(), "Nenhuma Mudança"}, {
					LdapConfigxRsrc.SSO_CUSTOM_DEFS.toString(),
					"Adicionando definições do cliente personalizado do arquivo: {0}"}, {
					LdapConfigxRsrc.SSO_CUSTOM_DEFS_ERROR.toString(),
					"Impossível carregar o arquivo de definições do cliente personalizado: {0} Erro: {1}"}, {
					LdapConfigxRsrc.SSO_DEFS_FILE.toString(), "Usando o arquivo de definições: {0}"}, {
					LdapConfigxRsrc.SSO_JAR_DEFS.toString(),
					"Usando o arquivo de definições uaconfig-defs.xml incluído no arquivo jar uaconfig."}, {
					LdapConfigxRsrc.SSO_JAR_DEFS_ERROR.toString(),
					"Impossível abrir o arquivo de definições 'uaconfig-defs.xml' da propriedade do caminho de configuração do arquivo ou do arquivo jar uaconfig."},
					{LdapConfigxRsrc.SSPR_CANT_SIGNIN.toString(), "\"Não consegue entrar?\""},
					{LdapConfigxRsrc.SSPR_NONE.toString(), "Nenhum"},
					{LdapConfigxRsrc.SSPR_OTHER_LINKS.toString(), "Outros links"},
					{LdapConfigxRsrc.TIMED_OUT.toString(), "Tempo de espera esgotado."}, {
					LdapConfigxRsrc.TITLE_AM_OAUTH_PROGRESS.toString(), "Andamento"}, {
					LdapConfigxRsrc.TITLE_NOTIFICATION.toString(), "Notificação"}, {
					LdapConfigxRsrc.TREE_ROOT_LABEL.toString(), "[root]"}, {
					LdapConfigxRsrc.TRUSTED_KEYSTORE_SELECT_TIP.toString(), "Selecione o keystore de chave confiável"},
					{LdapConfigxRsrc.TRUSTED_STORE_PWD.toString(),
							"As senhas de armazenamento confiável não correspondem."},
					{LdapConfigxRsrc.UA_CONFIG_DESC.toString(), "Configuração de Aplicativo de Usuário"}, {
					LdapConfigxRsrc.UA_CONTEXT_NAME_ERROR_MSG.toString(),
					"Houve um problema ao atualizar o Driver do Aplicativo de Usuário com o novo contexto.\nVerifique o contexto e tente de novo.\nNenhuma mudança será feita"}, {
					LdapConfigxRsrc.UNABLE_TO_VALIDATE.toString(), "Impossível validar o valor para {0}: {1}."},
					{LdapConfigxRsrc.UNKNOWN.toString(), "Desconhecido"},
					{LdapConfigxRsrc.UNKNOWN_HOST.toString(), "Host desconhecido."}, {
					LdapConfigxRsrc.URI_NOT_ABSOLUTE.toString(), "{0} deve ser um URI absoluto."}, {
					LdapConfigxRsrc.URI_NOT_RELATIVE.toString(), "{0} deve ser um URI relativo."},
					{LdapConfigxRsrc.USERS.toString(), "Usuários"}, {
					LdapConfigxRsrc.USER_APP_ADMIN_ERR.toString(), "Erro no Administrador de Aplicativo de Usuário"}, {
					LdapConfigxRsrc.USER_APP_ADMIN_ERR_MSG.toString(),
					"O Administrador de Aplicativo de Usuário digitado é inválido."}, {
					LdapConfigxRsrc.USER_CONTAINER_ERR.toString(), "Erro de DN de Container de Usuário"}, {
					LdapConfigxRsrc.USER_CONTAINER_ERR_MSG.toString(),
					"O DN de Container de Usuário digitado não é válido ou não é um objeto Container definido nas opções avançadas."}, {
					LdapConfigxRsrc.USER_CONTAINER_SELECT_TIP.toString(), "Selecione o container de usuário"}, {
					LdapConfigxRsrc.USER_DN.toString(), "DN do Usuário"},
					{LdapConfigxRsrc.USER_SCOPE.toString(), "Escopo do Container de Usuários"}, {
					LdapConfigxRsrc.USE_EXTERNAL_PWDMGT_WAR.toString(), "Usar WAR de Senha Externa"}, {
					LdapConfigxRsrc.USE_EXTERNAL_PWDMGT_WAR_TIP.toString(), "Usar WAR de gerenciamento de senha externa"}, {
					LdapConfigxRsrc.VALIDATE_IDENTITY_VAULT_CONNECTION.toString(),
					"Validando as propriedades de conexão do Identity Vault"}, {
					LdapConfigxRsrc.VALIDATE_SCHEMA_FAILURE.toString(),
					"Falha ao validar esquema. Verifique se o utilitário denominado NrfCaseUpdate foi executado. A instalação será encerrada."}, {
					LdapConfigxRsrc.VERSION_CHANGE_ERR.toString(),
					"Você está tentando se conectar ao Identity Manager Standard Edition.\nEsta é uma instalação de Aplicativo de Usuário da Advanced Edition,\na mudança do Identity Manager Advanced Edition para Standard Edition não é suportada."}, {
					LdapConfigxRsrc.VERSION_CHANGE_INSTALL_MSG.toString(),
					"Você está tentando se conectar ao Identity Manager Advanced Edition.\nO Aplicativo de Usuário que você está instalando é uma versão Standard Edition.\nConfigure primeiro o Aplicativo de Usuário como Identity Vault Standard Edition.\nDeseja continuar?"}, {
					LdapConfigxRsrc.VERSION_CHANGE_MSG.toString(),
					"Você está tentando se conectar ao Identity Manager Advanced Edition.\nEste Aplicativo de Usuário foi instalado pelo Identity Manager Standard Edition.\nPara suporte à Advanced Edition, preencha todos os campos de segurança. Deseja continuar?"}, {
					LdapConfigxRsrc.VERSION_CHANGE_TITLE.toString(), "Mudando Edições"}, {
					LdapConfigxRsrc.VERSION_CHECK_ERR.toString(),
					"Erro: Versões Incompatíveis. Esta versão suporta apenas o IDM 4.0.1 ou superior."}, {
					LdapConfigxRsrc.VERSION_CHECK_MSG.toString(),
					"O instalador não pode obter o tipo de Versão (Advanced ou Standard) do driver DCS.\nVerifique se o IDM 4.0.1 está instalado e em execução.\nO LdapConfig não pode prosseguir. Saindo."}, {
					LdapConfigxRsrc.WARN_JBOSS_MSG.toString(),
					"Para mudar o nome de contexto, precisamos parar o JBoss.\nSe estiver executando como um serviço, pare manualmente.\nPara continuar, clique em Sim. Do contrário, clique em Não."}, {
					LdapConfigxRsrc.WARN_JBOSS_MSG_CONSOLE.toString(),
					"Para mudar o nome de contexto, é necessário parar o JBoss.\nSe estiver sendo executado como um serviço, pare manualmente."},
					{LdapConfigxRsrc.WEB_XML_NOT_FOUND.toString(), "web.xml não encontrado."},
					{LdapConfigxRsrc.WORD_FALSE.toString(), "Falso"},
					{LdapConfigxRsrc.WORD_TRUE.toString(), "Verdadeiro"}, {
					LdapConfigxRsrc.YES.toString(), "Sim"},
					{LdapConfigxRsrc.YESNOMENU.toString(), "Gravar Configuração? 1)Sim 2)Não: [1]"} };

	/**
	 * Java runs static initializers in textual order, so PRIVATE_CONTENTS must stay declared above
	 * this field. The qualified reference LdapConfigxRsrc_pt.PRIVATE_CONTENTS would still compile
	 * if the order were swapped, but it would read null at merge time. The merge runs exactly
	 * once, during class initialization. Whatever it returns is the table every later getContents
	 * call copies. It receives the class name and loader alongside this file's own rows.
	 */
	private static final Object[][] CONTENTS = ResourceBundleHelper.mergeContentsArrays(LdapConfigxRsrc_pt.PRIVATE_CONTENTS,
			LdapConfigxRsrc_pt.class.getName(), LdapConfigxRsrc_pt.class.getClassLoader());

	/**
	 * Overrides the supertype's getContents, which by its Object[][] return type follows the
	 * java.util.ListResourceBundle contract of key/value rows.
	 */
	@Override
	public Object [][] getContents() {
		// clone() on an array copies only the outer level. Each call gets a new array, so a caller
		// that reorders or replaces rows does not disturb the cached CONTENTS. Each element is
		// still the same two-element row object held by CONTENTS, because the copy is shallow.
		return CONTENTS.clone();
	}
	
}
